package div.model

/** Vertical alignment of content. */
enum class VerticalAlignment { TOP, CENTER, BOTTOM }
