package J2

/**
 * A gradient center on one axis: a pixel position or a fraction of the size.
 */
abstract class CenterValue
