// Stand-in for the ads SDK's audio track info.
package com.google.android.gms.internal.ads

data class ZK(
    val rendererIndex: Int,
    val group: nd,
    val trackIndex: Int,
    val params: dL,
    val support: Int,
    val flag: Boolean,
    val predicate: YK
)
