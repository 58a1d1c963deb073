package menu

/** A menu that is open or closed; an item's submenu opens through performItemAction. */
class MenuPanel {
    /**
     * A panel starts open.
     */
    var isOpen = true

    fun close(allMenus: Boolean) {
        isOpen = false
    }

    /** Opens the item's submenu, if it has one. */
    fun performItemAction(item: PanelCallback, flags: Int): Boolean {
        // Returns false and changes nothing when the item has no submenu.
        val subMenu = item.subMenu ?: return false
        subMenu.isOpen = true
        return true
    }
}
