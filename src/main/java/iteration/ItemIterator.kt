package iteration

import items.ItemEntry

/**
 * Walks a tree depth-first, the root first and children in list order.
 */
class ItemIterator(root: ItemIterable) : Iterator<ItemEntry> {
    private val stack = ArrayDeque<ItemIterable>().apply { add(root) }

    override fun hasNext(): Boolean = stack.isNotEmpty()

    override fun next(): ItemEntry {
        val item = stack.removeLast()
        // Children are pushed in reverse so the first child is popped next, keeping list order.
        item.items().asReversed().forEach { stack.addLast(it) }
        return ItemEntry(item)
    }
}
