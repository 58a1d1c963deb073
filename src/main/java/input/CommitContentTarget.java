package input;

import android.view.View;

/**
 * Holds the view that receives content committed through its input connection.
 */
public final class CommitContentTarget {
    /**
     * Content committed through the input connection is handed to this view.
     */
    public final View view;

    public CommitContentTarget(View view) {
        this.view = view;
    }
}
