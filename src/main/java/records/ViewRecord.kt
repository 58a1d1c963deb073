package records

import android.view.View
import java.lang.ref.WeakReference

/** One tracked view, held weakly. */
class ViewRecord(view: View) {
    /**
     * Weak, so the view can still be garbage collected; get() may give null.
     */
    val viewRef = WeakReference(view)
}
