package div.view

import android.widget.TextView
import div.widget.EllipsisTextView

/**
 * Receives built text: kind 24 makes it the view's ellipsis, kind 25 the view's text.
 */
class ViewAction(private val view: TextView, private val kind: Int) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        // Kind 24 needs an EllipsisTextView, or the cast throws; any other kind sets the text.
        if (kind == 24) {
            (view as EllipsisTextView).setEllipsis(text)
        } else {
            view.text = text
        }
    }
}
