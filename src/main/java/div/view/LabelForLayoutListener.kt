/*
 * A layout listener that runs once: after the next layout pass it resolves an anchor id and looks
 * it up from the anchor view's root. It sets that view's label-for to the anchor view's id, or to
 * no id when inverted, and reports the stored error if the id is -1 or no view is found.
 */
package div.view

import android.view.View
import div.ids.IdResolver
import div.anchors.AnchorResolver
import div.widget.AnchorView
import div.errors.ErrorHandler

class LabelForLayoutListener(
	val anchorResolver: AnchorResolver,
	val idResolver: IdResolver,
	val anchorView: AnchorView,
	val isLabelInverted: Boolean,
	val errorHandler: ErrorHandler,
	val error: IllegalArgumentException
) : View.OnLayoutChangeListener
{
	override fun onLayoutChange(
		view: View,
		left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int)
	{
		// Removing itself first is what makes the listener run only once.
		view.removeOnLayoutChangeListener(this)
		val laidOutId = idResolver.id

		val anchorId: Int = anchorResolver.resolve(laidOutId)

		if (anchorId == -1)
		{
			errorHandler.reportError(error)
		}
		else
		{
			val anchorDivView = anchorView.rootView.findViewById<View>(anchorId)
			if (anchorDivView != null)
			{
				anchorDivView.setLabelFor(if (isLabelInverted) View.NO_ID else anchorView.id)
			}
			else
			{
				errorHandler.reportError(error)
			}
		}
	}
}
