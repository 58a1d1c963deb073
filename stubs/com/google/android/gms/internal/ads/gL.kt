// Stand-in for the ads SDK's track-info factory interface.
package com.google.android.gms.internal.ads

interface gL {
    fun d(i: Int, layout: nd, supports: IntArray): oz
}
