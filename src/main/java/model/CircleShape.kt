package model

class CircleShape(val radius: FixedSize) {
    /**
     * value returns this object itself, not a copy.
     */
    val value: CircleShape get() = this
}
