package navigation

/** A destination that is an activity. */
class ActivityNode(id: Int, label: String? = null) : NavigationNode(id, label)
