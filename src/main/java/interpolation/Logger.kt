package interpolation

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import model.InterpolationType

/**
 * Maps an animation interpolation type to an Android interpolator (CSS timing curves).
 */
object Logger {
    @JvmStatic
    fun toInterpolator(type: InterpolationType): TimeInterpolator = when (type) {
        InterpolationType.LINEAR -> LinearInterpolator()
        // Control points are the CSS cubic-bezier values of each named timing function.
        InterpolationType.EASE -> PathInterpolator(0.25f, 0.1f, 0.25f, 1f)
        InterpolationType.EASE_IN -> PathInterpolator(0.42f, 0f, 1f, 1f)
        InterpolationType.EASE_OUT -> PathInterpolator(0f, 0f, 0.58f, 1f)
        InterpolationType.EASE_IN_OUT -> PathInterpolator(0.42f, 0f, 0.58f, 1f)
    }
}
