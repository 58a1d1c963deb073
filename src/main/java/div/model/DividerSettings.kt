package div.model

import expressions.Expression

/** The divider model: expressions for its colour and its orientation. */
class DividerSettings(val color: Expression, val orientation: Expression)
