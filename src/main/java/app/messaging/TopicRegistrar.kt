package app.messaging

import java.util.concurrent.Executor

/**
 * Keeps the listeners for changes of the data-collection default with the executor each runs on.
 */
class TopicRegistrar(val executor: Executor) : RegistrarSource {
    /**
     * Registrations are appended in order and duplicates are kept. ArrayList is not thread-safe,
     * so registrations must not overlap.
     */
    @JvmField val listeners = ArrayList<Pair<Executor, AutoInitCallback>>()

    fun registerForDataCollectionDefaultChanges(executor: Executor, listener: AutoInitCallback) {
        listeners.add(Pair(executor, listener))
    }
}
