package providers

/** Provides a value on request. */
interface ValueProvider {
    /**
     * The value, which may be null.
     */
    fun get(): Any?
}
