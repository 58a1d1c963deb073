package values

/** A colour value of the expression language. */
class ColorValue
