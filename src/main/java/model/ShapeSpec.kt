package model

import expressions.Expression

/** A rounded-rectangle indicator item. */
class ShapeSpec(val color: Expression?, val itemWidth: FixedSize, val itemHeight: FixedSize,
                val cornerRadius: FixedSize, val border: ShapeBorder? = null)
