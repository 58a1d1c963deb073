package model

import expressions.Expression

/**
 * A page indicator's style. itemShape is a RectShape or CircleShape; itemCorners a RoundedCorners,
 * a CutCorners or null.
 */
class IndicatorStyle(
    val activeItemSize: Expression, val minimumItemSize: Expression, val activeItemColor: Expression,
    val inactiveItemColor: Expression, val animation: Expression, val itemCornerSize: FixedSize,
    val itemShape: Any, val itemCorners: Any? = null, val inactiveItemShape: ShapeSpec? = null,
    val activeItemShape: ShapeSpec? = null, val minimumItemShape: ShapeSpec? = null
)
