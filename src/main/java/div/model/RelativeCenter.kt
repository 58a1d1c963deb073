package div.model

/** A center at a fraction of the size. */
class RelativeCenter(@JvmField val params: ValueParams) : CenterSpec()
