package model

/**
 * Names the edge of an ImageItem slide.
 */
enum class Alignment { LEFT, TOP, RIGHT, BOTTOM }
