package div.gradient

import android.graphics.RadialGradient
import android.graphics.Shader

/**
 * Radial gradients in a box.
 */
object RadialShaders {
    @JvmStatic
    fun create(
        radius: DimensionValue,
        centerX: CenterValue,
        centerY: CenterValue,
        colors: IntArray,
        width: Int,
        height: Int
    ): Shader {
        val cx = position(centerX, width)
        val cy = position(centerY, height)
        // A radius that is not fixed must be a UnitDimension, or the cast throws.
        val r = if (radius is FixedDimension) radius.value else relativeRadius((radius as UnitDimension).code, cx, cy, width, height)
        return RadialGradient(cx, cy, r, colors, null, Shader.TileMode.CLAMP)
    }

    /**
     * Fraction centers scale with the size: 0.5 of width 200 is 100.
     */
    private fun position(center: CenterValue, size: Int): Float =
        if (center is PixelDimension) center.value else (center as FloatDimension).value * size

    /** 1 nearest corner, 2 farthest corner, 3 nearest side, 4 farthest side. */
    private fun relativeRadius(code: Int, cx: Float, cy: Float, width: Int, height: Int): Float {
        // Distances to each side; abs keeps them positive when the center lies outside the box.
        val dx = floatArrayOf(Math.abs(cx), Math.abs(width - cx))
        val dy = floatArrayOf(Math.abs(cy), Math.abs(height - cy))
        return when (code) {
            1 -> Math.hypot(dx.min().toDouble(), dy.min().toDouble()).toFloat()
            2 -> Math.hypot(dx.max().toDouble(), dy.max().toDouble()).toFloat()
            // Any code other than 1, 2 or 3 falls through to farthest side.
            3 -> Math.min(dx.min(), dy.min())
            else -> Math.max(dx.max(), dy.max())
        }
    }
}
