package recycle

import java.util.Queue

/**
 * A key for a byte size, taken from and offered back to a pool of at most 20 spare keys.
 */
class SizeKey private constructor(private val pool: Queue<SizeKey>) : Key {
    var size = 0
        private set

    override fun offer() {
        if (pool.size < 20) pool.offer(this)
    }

    override fun equals(other: Any?): Boolean = other is SizeKey && other.size == size

    override fun hashCode(): Int = size

    override fun toString(): String = size.toString()

    companion object {
        /** A spare key from the pool, or a new one, set to size. */
        @JvmStatic
        fun get(pool: Queue<SizeKey>, size: Int): SizeKey = (pool.poll() ?: SizeKey(pool)).also { it.size = size }
    }
}
