package rx

/**
 * Receives a subscription handle, then items, then an error or the completion.
 */
interface ResponseSink {
    /**
     * The handle arrives before any item, error or completion.
     */
    fun addItem(item: ListItem)

    fun onItem(item: Any?)

    fun onError(error: Throwable)

    fun onComplete()
}
