package transition

/**
 * Shorthand for the platform TransitionSet class.
 */
typealias TransitionSet = android.transition.TransitionSet
