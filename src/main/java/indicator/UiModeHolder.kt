package indicator

/**
 * Base of the page indicator's item shapes.
 */
abstract class UiModeHolder
