package N6

import J2.CenterValue

/** A center at a fraction of the size. */
data class FloatDimension(val value: Float) : CenterValue()
