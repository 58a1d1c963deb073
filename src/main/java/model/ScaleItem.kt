package model

import expressions.Expression

/**
 * Scale transition: the scale and its pivot, then the shared timing fields.
 */
class ScaleItem(val scale: Expression, val pivotX: Expression, val pivotY: Expression, val duration: Expression,
                val startDelay: Expression, val interpolator: Expression) : ItemSpec() {
    val value: ScaleItem get() = this
}
