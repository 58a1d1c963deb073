package frames

/**
 * The values of a SETTINGS frame, indexed by setting id; only the ids that were set count.
 */
class Settings {
    private var set = 0
    /**
     * Holds ids 0 to 6; set with a larger id throws.
     */
    val values = IntArray(7)

    fun isSet(id: Int): Boolean = set and (1 shl id) != 0

    fun set(id: Int, value: Int): Settings {
        set = set or (1 shl id)
        values[id] = value
        return this
    }
}
