package navigation

/** A destination that holds other destinations and starts at startId. */
class NavigationGraph(id: Int, val startId: Int) : NavigationNode(id) {
    private val nodes = LinkedHashMap<Int, NavigationNode>()

    fun addNode(node: NavigationNode): NavigationGraph {
        // The parent link lets findNode with searchParents and matchesNode walk up from this node.
        node.parent = this
        // An id already present is replaced in place, keeping its original position in the search
        // order.
        nodes[node.id] = node
        return this
    }

    /** The node with this id: this graph, one of its nodes or nested graphs, then, with searchParents, the parents. */
    fun findNode(id: Int, searchParents: Boolean): NavigationNode? {
        if (id == this.id) {
            return this
        }
        nodes[id]?.let { return it }
        for (node in nodes.values) {
            if (node is NavigationGraph) {
                // Nested graphs search without searchParents, so the search never climbs back into
                // this graph.
                node.findNode(id, false)?.let { return it }
            }
        }
        return if (searchParents) parent?.findNode(id, true) else null
    }

    companion object {
        /** The id of a graph that was given none. */
        @JvmField
        val DEFAULT_ID = 0
    }
}
