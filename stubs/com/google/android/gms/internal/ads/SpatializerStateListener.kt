// Stand-in for the ads SDK's spatializer state listener of a track selector.
package com.google.android.gms.internal.ads

import android.media.Spatializer

class SpatializerStateListener(private val selector: DefaultTrackSelector) : Spatializer.OnSpatializerStateChangedListener {
    override fun onSpatializerEnabledChanged(spatializer: Spatializer, enabled: Boolean) {
        selector.maybeInvalidateForAudioChannelCountConstraints()
    }

    override fun onSpatializerAvailableChanged(spatializer: Spatializer, available: Boolean) {
        selector.maybeInvalidateForAudioChannelCountConstraints()
    }
}
