package div.gradient

/** A gradient radius in px. */
data class FixedDimension(val value: Float) : DimensionValue()
