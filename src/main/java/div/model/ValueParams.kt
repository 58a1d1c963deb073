package div.model

import expressions.Expression

/** The number of a fixed or relative value. */
class ValueParams(@JvmField val value: Expression)
