package transition

/** The change-bounds transition. */
typealias DefaultTransition = android.transition.ChangeBounds
