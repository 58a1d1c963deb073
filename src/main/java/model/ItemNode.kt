package model

import iteration.ItemIterable

/**
 * An item of a layout tree: its id, its transitions and its child items.
 */
class ItemNode(private val id: String?, private val transitionIn: ItemSpec? = null,
               private val transitionChange: TransitionSpec? = null, private val transitionOut: ItemSpec? = null,
               private val items: List<ItemNode> = emptyList()) : ItemIterable {
    /**
     * The node is its own value, so the walk reads it without a copy.
     */
    override fun value(): ItemNode = this

    /**
     * Children are returned as given; an empty list marks a leaf.
     */
    override fun items(): List<ItemIterable> = items

    fun getId(): String? = id

    fun transitionIn(): ItemSpec? = transitionIn

    fun transitionChange(): TransitionSpec? = transitionChange

    fun transitionOut(): ItemSpec? = transitionOut
}
