package div.model

import expressions.Expression

/** A part of the text, from start to end, in another color. */
class TextRange(@JvmField val start: Expression, @JvmField val end: Expression, @JvmField val textColor: Expression?)
