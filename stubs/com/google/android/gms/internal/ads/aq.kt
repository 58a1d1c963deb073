// Stand-in for a library byte-array pool: hands out arrays of at least the asked size and takes them back.
package com.google.android.gms.internal.ads

class aq {
    private val free = ArrayList<ByteArray>()

    @Synchronized
    fun c(size: Int, cls: Class<*>): Any {
        val i = free.indexOfFirst { it.size >= size }
        return if (i >= 0) free.removeAt(i) else ByteArray(size)
    }

    @Synchronized
    fun g(array: ByteArray) {
        free.add(array)
    }
}
