package navigation

import android.animation.AnimatorInflater
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import navutils.NavigationUtils

/** Moves between the destinations of a graph and keeps the back stack, which starts at the graph's start node. */
class NavigationController(private val graph: NavigationGraph) {
    /**
     * Arguments can change so that a singleTop navigation replaces them in place.
     */
    private class Entry(val node: NavigationNode, var arguments: Bundle)

    private val backStack = ArrayList<Entry>()
    /**
     * Stacks popped with saveState, keyed by the id of the first popped destination; a
     * restoreState navigation to that id takes them back.
     */
    private val savedStacks = HashMap<Int, List<Entry>>()

    /**
     * Told each new current destination with its arguments and the options it was reached with (null
     * for the start and for popping); set, it is told the current one at once.
     */
    var onDestinationChanged: ((NavigationNode, Bundle, NavigationOptions?) -> Unit)? = null
        set(value) {
            field = value
            // init puts the start entry first, so last() has an entry to report.
            value?.invoke(backStack.last().node, backStack.last().arguments, null)
        }

    init {
        val start = NavigationUtils.findStartNode(graph)
        backStack.add(Entry(start, Bundle(start.defaultArguments)))
    }

    fun currentNode(): NavigationNode? = backStack.lastOrNull()?.node

    fun graph(): NavigationGraph = graph

    /** Goes to destination id, the given arguments over its defaults; an unknown id throws IllegalArgumentException. */
    fun navigate(id: Int, args: Bundle?, options: NavigationOptions?) {
        // Looks up from the current destination's parent graph, or from the root graph when there
        // is none.
        val found = (currentNode()?.parent ?: graph).findNode(id, true)
            ?: throw IllegalArgumentException("Navigation destination $id is unknown to this NavigationController")
        // A graph destination stands for its start node.
        val node = if (found is NavigationGraph) NavigationUtils.findStartNode(found) else found
        // Defaults first, then the given args override them: default a=1 and args a=2 give a=2.
        val arguments = Bundle(node.defaultArguments)
        if (args != null) {
            arguments.putAll(args)
        }
        if (options != null && options.popUpTo != -1) {
            // Popping comes before the singleTop check, so the compared top is the one left after
            // popping.
            popUpTo(options.popUpTo, options.popUpToInclusive, options.popUpToSaveState)
        }
        // remove means a saved stack is restored only once.
        val saved = if (options != null && options.restoreState) savedStacks.remove(node.id) else null
        val top = backStack.lastOrNull()
        when {
            // Restored entries go back as saved; the new arguments are not used then.
            saved != null -> backStack.addAll(saved)
            // singleTop on the same destination keeps one entry and only swaps its arguments.
            options != null && options.singleTop && top != null && top.node.id == node.id -> top.arguments = arguments
            else -> backStack.add(Entry(node, arguments))
        }
        val current = backStack.last()
        onDestinationChanged?.invoke(current.node, current.arguments, options)
    }

    /** Leaves the current destination for the one below it; false when it is the last one. */
    fun popBackStack(): Boolean {
        // The last entry always stays, so popping never empties the stack.
        if (backStack.size < 2) {
            return false
        }
        backStack.removeAt(backStack.size - 1)
        val current = backStack.last()
        onDestinationChanged?.invoke(current.node, current.arguments, null)
        return true
    }

    /**
     * Shows each fragment destination in the activity's container, the fragment getting the destination's
     * arguments and its enter animation, then tells onShown the destination's id.
     */
    fun showFragmentsIn(activity: FragmentActivity, containerId: Int, onShown: (Int) -> Unit) {
        // Replaces any previous listener, and setting it shows the current destination at once.
        onDestinationChanged = { node, arguments, options ->
            if (node is FragmentNode) {
                // The fragment class needs an accessible no-argument constructor, or reflection
                // throws.
                val fragment = Class.forName(node.className).getDeclaredConstructor().newInstance() as Fragment
                fragment.mArguments = Bundle(arguments)
                activity.show(containerId, fragment)
                val view = fragment.view
                // Animates only with options, so the start and pops show no enter animation.
                if (options != null && view != null) {
                    AnimatorInflater.loadAnimator(activity, options.enterAnim).apply { setTarget(view) }.start()
                }
            }
            onShown(node.id)
        }
    }

    private fun popUpTo(id: Int, inclusive: Boolean, saveState: Boolean) {
        // Searches from the top, so the nearest entry with that id is the bound.
        val index = backStack.indexOfLast { it.node.id == id }
        if (index < 0) {
            return
        }
        // Stack A B C D, popUpTo B: keeps A B, or only A when inclusive.
        val popped = backStack.subList(if (inclusive) index else index + 1, backStack.size)
        if (saveState && popped.isNotEmpty()) {
            // Copied first, because clearing the sublist view empties it.
            savedStacks[popped[0].node.id] = ArrayList(popped)
        }
        // Clearing the sublist view removes those entries from the back stack itself.
        popped.clear()
    }
}
