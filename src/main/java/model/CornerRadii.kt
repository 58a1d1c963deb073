package model

/** The spacing of the default item placement. */
class CornerRadii(val size: FixedSize)
