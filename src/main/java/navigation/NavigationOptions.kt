package navigation

/**
 * How navigate() changes the back stack: singleTop reuses a top entry of the same destination,
 * restoreState brings back a stack saved for it; before that the stack is popped to popUpTo (-1 none),
 * that entry included when popUpToInclusive, and the popped entries are kept when popUpToSaveState.
 * The four animation resources are for showing the new destination and for popping back.
 */
class NavigationOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpTo: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int,
)
