package shapes

/**
 * Default item placement: items a fixed spacing apart.
 */
data class FixedCorner(val spacing: Float)
