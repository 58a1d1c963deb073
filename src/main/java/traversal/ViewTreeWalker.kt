package traversal

import android.view.View
import app.telemetry.MultiPurposeHandler
import org.json.JSONArray
import org.json.JSONObject

/** Builds the state tree: each view's state is put in its parent's "childViews", then its children follow. */
class ViewTreeWalker : ViewTraversalCallback {
    override fun visit(view: View, processor: MultiPurposeHandler, state: JSONObject, pinned: Boolean) {
        val childState = processor.getViewState(view)
        val children = state.optJSONArray("childViews") ?: JSONArray().also { state.put("childViews", it) }
        children.put(childState)
        processor.traverseViews(view, childState, this, view.parent !is View, pinned)
    }
}
