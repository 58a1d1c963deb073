package menu

/** A menu item: whether it is enabled, and its submenu if it has one. */
class PanelCallback(val isEnabled: Boolean, val subMenu: MenuPanel?) {
    /**
     * True exactly when subMenu is set; the enabled state is separate.
     */
    fun hasSubMenu(): Boolean = subMenu != null
}
