package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below each direct child of a root view, as generated view bindings do.
 */
public class ViewLookup {
    /**
     * The constructor is package-private, so only classes in this package, such as ViewFinder, can
     * extend it.
     */
    ViewLookup() {
    }

    /** The first match among the root's children, or null when the root is no group or none matches. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // The search covers each child's subtree but never the root itself, so a root carrying the
        // id is not returned.
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
