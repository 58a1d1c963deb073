package callbacks;

import android.util.Log;

import com.braranix.ffsensitivities.ui.fragment.AboutFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import tasks.CompletionListener;

/**
 * Hands a finished task to the screen that waits for it; kind 19: the About screen's review info.
 */
public final class SessionEncoder implements CompletionListener {
    public final Object owner;
    public final int kind;

    public SessionEncoder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<?> task) {
        if (task.isSuccessful()) {
            ((AboutFragment) owner).reviewInfo = (ReviewInfo) task.getResult();
        } else {
            Log.w("AboutFragment", "Review info request failed", task.getException());
        }
    }
}
