package menu

import android.os.Handler

/** A cascading popup: the handler of its submenu hover delays and the menus it shows, outermost first. */
class HandlerHolder(val handler: Handler, val entries: MutableList<PanelEntry>)
