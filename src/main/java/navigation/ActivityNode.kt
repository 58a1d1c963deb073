package navigation

/** A destination that is an activity. */
class ActivityNode @JvmOverloads constructor(id: Int, label: String? = null) : NavigationNode(id, label)
