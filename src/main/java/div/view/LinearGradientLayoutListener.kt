package div.view

import android.view.View
import android.widget.TextView
import app.text.ResponseListener
import div.gradient.LinearShaders

/**
 * Sets the text's linear gradient once the view is laid out, then removes itself.
 */
class LinearGradientLayoutListener(
    private val view: TextView,
    private val angle: Long,
    private val colors: List<Int>,
    private val owner: ResponseListener
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first so the shader is made once, from the first laid-out size.
        view.removeOnLayoutChangeListener(this)
        // Width comes from the owner's text width; height excludes vertical padding.
        view.paint.shader = LinearShaders.create(
            angle, colors.toIntArray(), ResponseListener.textWidth(owner, view),
            view.height - view.paddingBottom - view.paddingTop
        )
        // Invalidates so the new shader is drawn without waiting for another change.
        view.invalidate()
    }
}
