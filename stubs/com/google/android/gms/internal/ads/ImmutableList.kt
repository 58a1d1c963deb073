// Stand-in for the ads SDK's immutable list.
package com.google.android.gms.internal.ads

class ImmutableList(private val items: List<Any?>) : AbstractList<Any?>() {
    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    companion object {
        /** The first count elements, as an immutable list. */
        @JvmStatic
        fun asImmutableList(count: Int, elements: Array<Any?>): ImmutableList = ImmutableList(elements.copyOf(count).asList())
    }
}
