package shapes

/**
 * Stretched item placement: at most maxVisible items, spacing apart.
 */
data class ItemCorners(val maxVisible: Int, val spacing: Float)
