package B6

data class LinesRange(val maxLines: Int, val minHiddenLines: Int)
