package H7

/**
 * A subscription handle.
 */
interface ListItem
