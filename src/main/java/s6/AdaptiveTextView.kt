package s6

import B6.AdaptiveLines
import U6.EllipsisTextView
import android.content.Context

/**
 * The text view of a text element; it keeps its adaptive max-lines helper.
 */
class AdaptiveTextView(context: Context) : EllipsisTextView(context) {
    @JvmField var adaptiveMaxLines: AdaptiveLines? = null
}
