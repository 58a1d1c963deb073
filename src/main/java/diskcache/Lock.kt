package diskcache

import java.util.concurrent.locks.ReentrantLock

/**
 * A per-key write lock and the number of threads that acquired or wait for it.
 */
class Lock {
    var interestedThreads = 0
    /**
     * Reentrant, so a thread already holding it can acquire it again without blocking.
     */
    val lock: java.util.concurrent.locks.Lock = ReentrantLock()
}
