package div.view

/**
 * Text is cut only when its lines exceed maxLines plus minHiddenLines.
 */
data class LinesRange(val maxLines: Int, val minHiddenLines: Int)
