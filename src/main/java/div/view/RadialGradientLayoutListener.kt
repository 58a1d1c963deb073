package div.view

import android.view.View
import android.widget.TextView
import app.text.ResponseListener
import div.gradient.CenterValue
import div.gradient.DimensionValue
import div.gradient.RadialShaders

/**
 * Sets the text's radial gradient once the view is laid out, then removes itself.
 */
class RadialGradientLayoutListener(
    private val view: TextView,
    private val radius: DimensionValue,
    private val centerX: CenterValue,
    private val centerY: CenterValue,
    private val colors: List<Int>,
    private val owner: ResponseListener
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first so later layouts keep the first shader instead of rebuilding it.
        view.removeOnLayoutChangeListener(this)
        // The box is the owner's text width by the height inside vertical padding; centers and
        // radius are measured in it.
        view.paint.shader = RadialShaders.create(
            radius, centerX, centerY, colors.toIntArray(), ResponseListener.textWidth(owner, view),
            view.height - view.paddingBottom - view.paddingTop
        )
        view.invalidate()
    }
}
