package div.gradient

/** A center at a fraction of the size. */
data class FloatDimension(val value: Float) : CenterValue()
