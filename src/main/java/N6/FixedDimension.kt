package N6

import R3.DimensionValue

/** A gradient radius in px. */
data class FixedDimension(val value: Float) : DimensionValue()
