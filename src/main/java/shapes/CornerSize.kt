package shapes

/**
 * The corner radius an ItemShape is drawn with.
 */
data class CornerSize(val radius: Float)
