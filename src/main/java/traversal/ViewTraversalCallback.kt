package traversal

import android.view.View
import app.telemetry.MultiPurposeHandler
import org.json.JSONObject
import visitors.ViewVisitor

/** Visits one view of a tree: its state goes under the parent's state. */
interface ViewTraversalCallback : ViewVisitor {
    /**
     * The view's own state goes under state, its parent's state object.
     */
    fun visit(view: View, processor: MultiPurposeHandler, state: JSONObject, pinned: Boolean)
}
