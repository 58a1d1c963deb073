package o7

/** The unit of a font size or a dimension. */
enum class FontSizeUnit { DP, SP, PX }
