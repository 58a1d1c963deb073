package div.model

/** A radius in dp. */
class PixelSize(@JvmField val params: ValueParams) : SizeSpec()
