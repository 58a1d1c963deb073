package menu

/** One showing menu of a cascading popup. */
class PanelEntry(val menu: MenuPanel)
