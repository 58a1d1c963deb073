package div.gradient

import android.graphics.LinearGradient
import android.graphics.Shader

/**
 * Linear gradients across a box.
 */
object LinearShaders {
    /** A gradient through the box center at `angle` degrees (0 runs left to right, 90 bottom to top). */
    @JvmStatic
    fun create(angle: Long, colors: IntArray, width: Int, height: Int): Shader {
        val radians = Math.toRadians(angle.toDouble())
        val cos = Math.cos(radians)
        val sin = Math.sin(radians)
        // Half the box's extent along the angle, so the ends touch the box edges: 100x50 at 0
        // degrees gives 50.
        val half = (Math.abs(width * cos) + Math.abs(height * sin)) / 2
        val cx = width / 2.0
        val cy = height / 2.0
        // The y terms are flipped because screen y grows downward while 90 degrees points up.
        return LinearGradient(
            (cx - cos * half).toFloat(), (cy + sin * half).toFloat(),
            (cx + cos * half).toFloat(), (cy - sin * half).toFloat(),
            colors, null, Shader.TileMode.CLAMP
        )
    }
}
