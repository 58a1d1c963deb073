package model

/**
 * Unlike CircleShape, value is the wrapped ShapeSpec, not this object.
 */
class RectShape(val value: ShapeSpec)
