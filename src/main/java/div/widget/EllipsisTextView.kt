package div.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.widget.TextView

/**
 * A text view that ends its text with the given ellipsis when the text needs more than maxLines.
 */
open class EllipsisTextView(context: Context) : TextView(context) {
    private var ellipsis: CharSequence = "\u2026"
    private var cutting = false

    fun setEllipsis(text: CharSequence) {
        ellipsis = text
        requestLayout()
    }

    fun getEllipsis(): CharSequence = ellipsis

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val shown = layout ?: return
        // cutting is true while the text is being replaced, so that pass returns early; maxLines
        // below 1 means no limit.
        if (cutting || maxLines < 1 || shown.lineCount <= maxLines) {
            return
        }
        // Keeps the text up to the end of the last allowed line, less the ellipsis length: line
        // end 80, ellipsis 1, keeps 79; never below 0.
        val end = Math.max(shown.getLineEnd(maxLines - 1) - ellipsis.length, 0)
        cutting = true
        text = SpannableStringBuilder(text, 0, end).append(ellipsis)
        cutting = false
        // Measure again for the shortened text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
