package menu

import android.view.MenuItem

/** Callback of a menu: an item was selected, or the menu was closed. */
interface MenuItemCallback {
    /**
     * Gets the menu with the item, so one callback can serve several menus.
     */
    fun onNavigationItemSelected(menu: MenuPanel, item: MenuItem): Boolean

    fun onPanelClosed(menu: MenuPanel)
}
