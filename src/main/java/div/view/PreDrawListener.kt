package div.view

import android.view.ViewTreeObserver

/**
 * Kind 0: before drawing, picks the line limit of an AdaptiveLines from the current line count and
 * skips the frame when the limit changed.
 */
class PreDrawListener(private val helper: AdaptiveLines, private val kind: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val params = helper.params ?: return true
        val view = helper.textView
        // Example: maxLines 3, minHiddenLines 2: five lines all show, six are cut to three.
        val limit = if (view.lineCount <= params.maxLines + params.minHiddenLines) Int.MAX_VALUE else params.maxLines
        if (view.maxLines == limit) {
            helper.removePreDrawListener()
            return true
        }
        view.maxLines = limit
        // Cancels this frame so the text is laid out again with the new limit before drawing.
        return false
    }
}
