package input;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/**
 * View helpers.
 */
public final class ViewCompat {
    /** Read to make sure the class is initialised. */
    public static int a;

    /**
     * Offers the payload to the view's content receiver; returns what it left unhandled, or null
     * when it took everything. Before API 31 views have no receiver, so all is left.
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo remaining = view.performReceiveContent((ContentInfo) payload.wrapped);
        if (remaining == null) {
            return null;
        }
        // The same object back means nothing was taken, so the original wrapper is reused;
        // otherwise the remainder is wrapped anew.
        return remaining == payload.wrapped ? payload : new ContentInfoCompat(remaining);
    }
}
