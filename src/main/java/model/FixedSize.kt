package model

import expressions.Expression

/**
 * A size or distance: [value] in [unit] (a SizeUnit expression).
 */
class FixedSize(val value: Expression, val unit: Expression)
