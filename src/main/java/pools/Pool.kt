package pools

import diskcache.Lock
import java.util.ArrayDeque
import java.util.Queue

/**
 * Spare write locks for reuse.
 */
class Pool(val kind: Int) {
    /**
     * As a Queue it hands back locks in the order they were added.
     */
    val queue: Queue<Lock> = ArrayDeque()
}
