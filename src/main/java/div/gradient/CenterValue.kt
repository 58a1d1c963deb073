package div.gradient

/**
 * A gradient center on one axis: a pixel position or a fraction of the size.
 */
abstract class CenterValue
