package handlers

import app.telemetry.MultiPurposeHandler
import menu.MenuPanel
import menu.PanelCallback
import menu.PanelEntry

/** Kind 7, after the submenu hover delay: closes the next open submenu, then opens the hovered item's. */
class ScheduledTask(
    private val owner: MultiPurposeHandler,
    private val nextEntry: PanelEntry?,
    private val item: PanelCallback,
    private val menu: MenuPanel,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Closing comes first, so the previous submenu is shut before the new one opens.
        nextEntry?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            // A disabled item, or one without a submenu, only closes.
            menu.performItemAction(item, 4)
        }
    }
}
