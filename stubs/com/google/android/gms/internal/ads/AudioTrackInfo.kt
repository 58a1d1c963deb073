// Stand-in for the ads SDK's audio track info.
package com.google.android.gms.internal.ads

data class AudioTrackInfo(
    val rendererIndex: Int,
    val group: TrackGroup,
    val trackIndex: Int,
    val params: TrackSelectorParameters,
    val support: Int,
    val flag: Boolean,
    val predicate: AudioFormatPredicate
)
