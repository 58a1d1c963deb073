package analytics

import java.util.concurrent.ConcurrentHashMap

/** The analytics connector's listeners, one per origin. */
class ConnectorRegistry {
    val listeners = ConcurrentHashMap<String, ConnectorListener>()

    /** Registers [listener] for [origin], replacing an earlier one, and returns the origin as the handle. */
    fun register(origin: String, listener: ConnectorListener): String {
        // A second registration for the same origin replaces the earlier listener without any
        // notice. A null origin or listener throws.
        listeners[origin] = listener
        return origin
    }
}
