package items

import iteration.ItemIterable

/**
 * One item met by the tree walk.
 */
class ItemEntry(val item: ItemIterable)
