package div.view

import div.widget.AdaptiveTextView

/**
 * Adaptive max lines for one text view: all lines show unless more than `maxLines + minHiddenLines`
 * would be needed, and then the text is cut to `maxLines`.
 */
class AdaptiveLines(@JvmField val textView: AdaptiveTextView) {
    @JvmField var attachListener: AttachListener? = null
    @JvmField var preDrawListener: PreDrawListener? = null
    @JvmField var params: LinesRange? = null

    /**
     * Touches the observer only when a listener is installed; clearing the field lets the attach
     * listener add a new one.
     */
    fun removePreDrawListener() {
        val listener = preDrawListener
        if (listener != null) {
            textView.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        preDrawListener = null
    }
}
