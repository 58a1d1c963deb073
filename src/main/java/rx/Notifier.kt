package rx

/**
 * A fallback source: it delivers its own items and then the completion to the sink that subscribes.
 */
open class Notifier(private val items: List<Any?>) {
    /**
     * Items arrive in list order, and completion follows even for an empty list.
     */
    open fun notifyComplete(sink: ResponseSink) {
        for (item in items) {
            sink.onItem(item)
        }
        sink.onComplete()
    }
}
