package transition

/**
 * Shorthand for the platform Transition class.
 */
typealias Transition = android.transition.Transition
