package shapes

/**
 * Width, height and corner radius of a ShapeDetails rectangle.
 */
data class RoundedSize(val width: Float, val height: Float, val radius: Float)
