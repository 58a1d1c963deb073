package callbacks;

import com.google.android.gms.tasks.Task;

import tasks.CompletionListener;

/**
 * Told when a flow ends; kind 24: the in-app review flow, after which the app goes on whatever the outcome.
 */
public final class ResultConsumer implements CompletionListener {
    public final int kind;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    /**
     * The task is ignored whether it succeeded or failed, and kind is never read.
     */
    @Override
    public void onComplete(Task<?> task) {
    }
}
