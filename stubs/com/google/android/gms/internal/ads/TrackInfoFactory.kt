// Stand-in for the ads SDK's track-info factory interface.
package com.google.android.gms.internal.ads

interface TrackInfoFactory {
    fun create(i: Int, layout: TrackGroup, supports: IntArray): ImmutableList
}
