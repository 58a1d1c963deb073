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

    /** The same null check, under the name ValueHolder calls. */
    @JvmStatic
    fun requireValue(value: Any?, name: String) {
        requireNonNull(value, name)
    }

    /** Throws IllegalStateException(message) when the condition is false. */
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
