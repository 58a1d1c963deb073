package adstore

import java.util.concurrent.ConcurrentHashMap

/** The loaded ads by key. */
class AdRegistry {
    /**
     * ConcurrentHashMap rejects null keys and values, so neither can be stored here.
     */
    val loadedAds = ConcurrentHashMap<Any, Any>()
}
