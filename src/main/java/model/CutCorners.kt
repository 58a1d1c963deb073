package model

import expressions.Expression

/** Stretched item placement: spacing [size], at most [count] items visible. */
class CutCorners(val size: FixedSize, val count: Expression) {
    /**
     * value returns this object itself, as the other placement does.
     */
    val value: CutCorners get() = this
}
