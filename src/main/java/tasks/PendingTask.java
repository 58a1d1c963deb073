package tasks;

import com.google.android.gms.tasks.Task;

/**
 * A task that tells its completion listeners, on the main thread, once it is complete.
 */
public abstract class PendingTask<T> extends Task<T> {
    /** Runs the listener on the main thread once the task is complete (posted at once when it already is). */
    public abstract PendingTask<T> addListener(CompletionListener listener);

    /** The same as {@link #addListener}. */
    public PendingTask<T> addOnCompleteListener(CompletionListener listener) {
        // Delegates, so subclasses override only addListener and both keep main-thread delivery.
        return addListener(listener);
    }
}
