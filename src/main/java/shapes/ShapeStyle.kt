package shapes

import indicator.UiModeHolder

/**
 * Page indicator style. animation: 1 scale, 2 worm, 3 slider; placement is a FixedCorner or ItemCorners.
 */
data class ShapeStyle(val animation: Int, val inactive: UiModeHolder, val active: UiModeHolder,
                      val minimum: UiModeHolder, val placement: Any)
