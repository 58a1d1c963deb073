package model

/**
 * Every constant needs a branch in toInterpolator's exhaustive when.
 */
enum class InterpolationType { LINEAR, EASE, EASE_IN, EASE_OUT, EASE_IN_OUT }
