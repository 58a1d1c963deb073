package shapes

import indicator.UiModeHolder

/**
 * Circle indicator item.
 */
data class ItemShape(val color: Int, val corner: CornerSize) : UiModeHolder()
