package o7

/** A radius in dp. */
class PixelSize(@JvmField val params: ValueParams) : SizeSpec()
