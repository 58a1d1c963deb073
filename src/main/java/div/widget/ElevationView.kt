package div.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import div.expression.ExpressionResolver
import div.model.ElevationConfig
import div.util.Utils
import div.view.R

/** A container that draws its own shadow: the config's fallback drawable when it has one, else elevation. */
open class ElevationView(context: Context) : FrameLayout(context) {
    fun bindElevation(view: View, resolver: ExpressionResolver, elevation: ElevationConfig?) {
        // No config, a hidden config or a false enabled expression all mean no shadow.
        val shown = elevation != null && !Utils.isHidden(elevation) && elevation.enabled.evaluate(resolver) as Boolean
        view.background = if (shown) elevation!!.fallback else null
        // Elevation is used only without a fallback drawable, so the shadow isn't drawn twice.
        view.elevation = if (shown && elevation!!.fallback == null) resources.getDimension(R.dimen.div_shadow_elevation) else 0f
    }
}
