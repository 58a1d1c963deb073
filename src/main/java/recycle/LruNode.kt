package recycle

/**
 * A node of a circular doubly linked list of value groups; a new node links to itself.
 */
class LruNode(val key: Key?) {
    /**
     * Both links point here until the node is spliced into a list.
     */
    var prev: LruNode = this
    var next: LruNode = this
    var values: MutableList<Any?>? = null
}
