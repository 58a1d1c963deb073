package div.model

import expressions.Expression

/** A link that the text opens when tapped. */
class TextAction(@JvmField val url: Expression)
