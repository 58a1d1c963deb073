package div.widget

import android.content.Context
import div.view.AdaptiveLines

/**
 * The text view of a text element; it keeps its adaptive max-lines helper.
 */
class AdaptiveTextView(context: Context) : EllipsisTextView(context) {
    @JvmField var adaptiveMaxLines: AdaptiveLines? = null
}
