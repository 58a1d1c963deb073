package shapes

import indicator.UiModeHolder

/**
 * Rounded-rectangle indicator item; a null border width means no stroke.
 */
data class ShapeDetails(val color: Int, val size: RoundedSize, val borderWidth: Float?, val borderColor: Int?) :
    UiModeHolder()
