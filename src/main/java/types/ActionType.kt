package types

/**
 * Codes start at 1, so code 1 gives ordinal 0.
 */
object ActionType {
    /** The ordinal of a packed enum code (codes start at 1). */
    @JvmStatic
    fun ordinal(code: Int): Int = code - 1
}
