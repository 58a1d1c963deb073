// Stand-in for the ads SDK's list capacity growth.
package com.google.android.gms.internal.ads

object ImmutableCollectionBuilder {
    @JvmStatic
    fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
        require(minCapacity >= 0) { "cannot store more than MAX_VALUE elements" }
        if (minCapacity <= oldCapacity) {
            return oldCapacity
        }
        val grown = oldCapacity.toLong() + (oldCapacity shr 1) + 1
        val power = Integer.highestOneBit(minCapacity - 1).toLong() shl 1
        // Unlike Guava, takes the larger even when growth suffices: old 4, min 5 gives 8 here, 7
        // in Guava.
        return Math.min(Math.max(grown, power), Int.MAX_VALUE.toLong()).toInt()
    }
}
