package viewstate

object OutputDeviceMap {
    /** By the ordinal of an output-device code: 1 for a television (no output device of its own), else 2. */
    @JvmField
    val switchMap = intArrayOf(1, 2)
}
