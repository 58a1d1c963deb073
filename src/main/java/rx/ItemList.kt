package rx

/**
 * Keeps the subscription handles that arrive, in order.
 */
class ItemList(capacity: Int) {
    /**
     * The capacity only presizes the list; adding beyond it still works.
     */
    @JvmField val items = ArrayList<ListItem>(capacity)

    fun add(item: ListItem) {
        items.add(item)
    }
}
