package N6

import J2.CenterValue

/** A center at a fixed position in px. */
data class PixelDimension(val value: Float) : CenterValue()
