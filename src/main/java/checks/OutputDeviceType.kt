package checks

/**
 * Precondition and rounding helpers.
 */
object OutputDeviceType {
    /** Throws NullPointerException(name) when value is null. */
    @JvmStatic
    fun requireNonNull(value: Any?, name: String): Any {
        if (value == null) throw NullPointerException(name)
        return value
    }

    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
