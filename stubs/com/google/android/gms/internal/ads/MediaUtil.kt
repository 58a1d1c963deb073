// Stand-in for the ads SDK's channel count to output channel mask mapping.
package com.google.android.gms.internal.ads

object MediaUtil {
    @JvmStatic
    fun getAudioTrackChannelConfig(channelCount: Int): Int = when (channelCount) {
        1 -> 4
        2 -> 12
        3 -> 28
        4 -> 204
        5 -> 220
        6 -> 252
        7 -> 1276
        8 -> 6396
        10 -> 737532
        12 -> 743676
        else -> 0
    }
}
