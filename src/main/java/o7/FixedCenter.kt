package o7

/** A center at a fixed position in dp. */
class FixedCenter(@JvmField val params: ValueParams) : CenterSpec()
