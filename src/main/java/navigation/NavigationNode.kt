package navigation

import android.os.Bundle

/** A destination of a navigation graph, with the arguments it gets when none are given. */
open class NavigationNode @JvmOverloads constructor(val id: Int, val label: String? = null, val defaultArguments: Bundle = Bundle()) {
    /** The graph that holds this node; null for the root graph. */
    var parent: NavigationGraph? = null
}
