package iteration

import model.ItemNode

/**
 * An item of a tree: its model and its child items.
 */
interface ItemIterable {
    fun value(): ItemNode

    /**
     * A leaf returns an empty list, and the walk stops there.
     */
    fun items(): List<ItemIterable>
}
