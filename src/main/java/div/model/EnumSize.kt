package div.model

/** A radius relative to the box's corners or sides. */
class EnumSize(@JvmField val params: UnitParams) : SizeSpec()
