package rx

/**
 * A subscription handle.
 */
interface ListItem
