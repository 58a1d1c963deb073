package navutils

import navigation.NavigationGraph
import navigation.NavigationNode

object NavigationUtils {
    /** Follows the start destinations down through nested graphs to a destination that is no graph. */
    @JvmStatic
    fun findStartNode(graph: NavigationGraph): NavigationNode {
        var node: NavigationNode = graph
        while (node is NavigationGraph) {
            // Each start id is looked up only in that graph and its nested graphs; a missing one
            // throws instead of looping.
            node = node.findNode(node.startId, false)
                ?: throw IllegalStateException("Start destination ${node.startId} is not in graph ${node.id}")
        }
        return node
    }

    /** Whether node, or a graph holding it, has this id. */
    @JvmStatic
    fun matchesNode(node: NavigationNode, id: Int): Boolean {
        var current: NavigationNode? = node
        // Walks node, then each parent up to the root graph, whose parent is null.
        while (current != null) {
            if (current.id == id) {
                return true
            }
            current = current.parent
        }
        return false
    }
}
