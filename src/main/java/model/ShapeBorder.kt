package model

import expressions.Expression

/** unit is a SizeUnit expression, width a number, color an int. */
class ShapeBorder(val unit: Expression?, val width: Expression?, val color: Expression?)
