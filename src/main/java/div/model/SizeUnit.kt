package div.model

/** The kinds of relative radius of a radial gradient. */
enum class SizeUnit { NEAREST_CORNER, FARTHEST_CORNER, NEAREST_SIDE, FARTHEST_SIDE }
