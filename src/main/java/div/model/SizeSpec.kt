package div.model

/** The radius of a radial gradient. */
abstract class SizeSpec
