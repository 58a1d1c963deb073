// Stand-in for the ads SDK's immutable list factory.
package com.google.android.gms.internal.ads

object Wy {
    @JvmStatic
    fun m(count: Int, elements: Array<Any?>): oz = oz(elements.copyOf(count).asList())
}
