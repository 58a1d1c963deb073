package tostring

/**
 * A node of a singly linked list of name/value pairs.
 */
open class FieldNode(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    /**
     * next links the nodes; null marks the last node.
     */
    @JvmField var next: FieldNode? = null
    @JvmField var value: Any? = null
    @JvmField var name: String? = null
}
