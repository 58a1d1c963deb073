package o7

import expressions.Expression

/** A length: a number and an expression giving its FontSizeUnit. */
class DimensionSpec(@JvmField val value: Expression, @JvmField val unit: Expression)
