package exceptions

/**
 * Thrown when a value matches none of the branches that the code knows.
 */
class StyleException(@JvmField val code: Int, @JvmField val flag: Boolean) : RuntimeException("unexpected value ($code)")
