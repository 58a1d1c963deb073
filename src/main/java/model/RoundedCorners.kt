package model

/** Default item placement. */
class RoundedCorners(val value: CornerRadii)
