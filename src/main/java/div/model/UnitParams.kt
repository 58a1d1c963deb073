package div.model

import expressions.Expression

/** The relative radius kind, an expression giving a SizeUnit. */
class UnitParams(@JvmField val unit: Expression)
