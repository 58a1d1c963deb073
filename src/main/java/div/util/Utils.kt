package div.util

import android.widget.ImageView
import div.gradient.DimensionValue
import div.model.ElevationConfig
import div.model.HorizontalAlignment
import div.model.ImageScale
import div.model.VerticalAlignment

/** Maps div model values to their Android counterparts. */
object Utils {
    @JvmStatic
    fun toGravity(horizontal: HorizontalAlignment, vertical: VerticalAlignment): Int =
        DimensionValue.toGravity(horizontal, vertical)

    /**
     * FILL crops to cover the view, FIT keeps the whole image inside, STRETCH distorts to fill
     * both axes.
     */
    @JvmStatic
    fun toScale(scale: ImageScale): ImageView.ScaleType = when (scale) {
        ImageScale.FILL -> ImageView.ScaleType.CENTER_CROP
        ImageScale.NO_SCALE -> ImageView.ScaleType.CENTER
        ImageScale.FIT -> ImageView.ScaleType.FIT_CENTER
        ImageScale.STRETCH -> ImageView.ScaleType.FIT_XY
    }

    /**
     * Only the hidden flag counts here; the enabled expression is not evaluated.
     */
    @JvmStatic
    fun isHidden(elevation: ElevationConfig): Boolean = elevation.hidden
}
