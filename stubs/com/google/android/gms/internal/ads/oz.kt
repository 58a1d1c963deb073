// Stand-in for the ads SDK's immutable list.
package com.google.android.gms.internal.ads

class oz(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]
}
