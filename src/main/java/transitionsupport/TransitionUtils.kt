package transitionsupport

import transition.Transition
import transition.TransitionSet

object TransitionUtils {
    /** Adds each transition to the set, in list order. */
    @JvmStatic
    fun addAll(set: TransitionSet, transitions: List<Transition>) {
        // Transitions are added in list order; the set's ordering mode decides whether order
        // matters.
        for (t in transitions) set.addTransition(t)
    }
}
