package div.util

import android.view.Gravity
import android.widget.ImageView
import div.model.ElevationConfig
import div.model.HorizontalAlignment
import div.model.ImageScale
import div.model.VerticalAlignment

/** Maps div model values to their Android counterparts. */
object Utils {
    @JvmStatic
    fun toGravity(horizontal: HorizontalAlignment, vertical: VerticalAlignment): Int {
        val h = when (horizontal) {
            HorizontalAlignment.LEFT -> Gravity.LEFT
            HorizontalAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
            HorizontalAlignment.RIGHT -> Gravity.RIGHT
            HorizontalAlignment.START -> Gravity.START
            HorizontalAlignment.END -> Gravity.END
        }
        val v = when (vertical) {
            VerticalAlignment.TOP -> Gravity.TOP
            VerticalAlignment.CENTER -> Gravity.CENTER_VERTICAL
            VerticalAlignment.BOTTOM -> Gravity.BOTTOM
        }
        return h or v
    }

    @JvmStatic
    fun toScale(scale: ImageScale): ImageView.ScaleType = when (scale) {
        ImageScale.FILL -> ImageView.ScaleType.CENTER_CROP
        ImageScale.NO_SCALE -> ImageView.ScaleType.CENTER
        ImageScale.FIT -> ImageView.ScaleType.FIT_CENTER
        ImageScale.STRETCH -> ImageView.ScaleType.FIT_XY
    }

    @JvmStatic
    fun isHidden(elevation: ElevationConfig): Boolean = elevation.hidden
}
