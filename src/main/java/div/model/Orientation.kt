package div.model

/** Orientation of a divider. */
enum class Orientation { HORIZONTAL, VERTICAL }
