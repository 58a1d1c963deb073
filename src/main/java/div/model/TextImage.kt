package div.model

import expressions.Expression
import model.FixedSize

/** An inline image placed at `start`, with its size. */
class TextImage(@JvmField val start: Expression, @JvmField val width: FixedSize, @JvmField val height: FixedSize)
