package o7

/** The radius of a radial gradient. */
abstract class SizeSpec
