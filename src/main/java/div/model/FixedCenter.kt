package div.model

/** A center at a fixed position in dp. */
class FixedCenter(@JvmField val params: ValueParams) : CenterSpec()
