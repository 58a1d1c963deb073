package encoding

/** A byte-array pool: hands out arrays of at least the asked size and takes them back. */
class ByteArrayPool {
    private val free = ArrayList<ByteArray>()

    @Synchronized
    fun get(size: Int, cls: Class<*>): Any {
        // Takes the first free array big enough, which may be larger than asked.
        val i = free.indexOfFirst { it.size >= size }
        return if (i >= 0) free.removeAt(i) else ByteArray(size)
    }

    @Synchronized
    fun put(array: ByteArray) {
        free.add(array)
    }
}
