package model

import expressions.Expression

/**
 * Fade transition: alpha, then the timing fields shared with the other item transitions.
 */
class FadeItem(val alpha: Expression, val duration: Expression, val startDelay: Expression,
               val interpolator: Expression) : ItemSpec() {
    val value: FadeItem get() = this
}
