package o7

import expressions.Expression

/** An inline image placed at `start`, with its size. */
class TextImage(@JvmField val start: Expression, @JvmField val width: DimensionSpec, @JvmField val height: DimensionSpec)
