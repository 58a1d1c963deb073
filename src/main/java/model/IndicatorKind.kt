package model

/**
 * Declaration order fixes the ordinals 0, 1 and 2.
 */
enum class IndicatorKind { SCALE, WORM, SLIDER }
