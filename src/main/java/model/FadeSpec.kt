package model

import expressions.Expression

/** Change-bounds transition timing. */
class FadeSpec(val duration: Expression, val startDelay: Expression, val interpolator: Expression) : TransitionSpec() {
    /**
     * value returns this object itself, as the other specs do.
     */
    val value: FadeSpec get() = this
}
