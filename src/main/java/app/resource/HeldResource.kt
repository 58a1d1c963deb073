package app.resource

/** A resource held for use. */
interface HeldResource<T> {
    /**
     * The interface sets no null or repeat-call rule for get.
     */
    fun get(): T
}
