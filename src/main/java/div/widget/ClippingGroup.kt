package div.widget

import android.content.Context
import android.widget.FrameLayout

/**
 * The layout that wraps a text view; a shadow turns off its clipping.
 */
class ClippingGroup(context: Context) : FrameLayout(context)
