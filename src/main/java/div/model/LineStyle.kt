package div.model

/** A text line decoration: none or single. */
enum class LineStyle { NONE, SINGLE }
