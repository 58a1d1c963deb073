package div.gradient

/** A center at a fixed position in px. */
data class PixelDimension(val value: Float) : CenterValue()
