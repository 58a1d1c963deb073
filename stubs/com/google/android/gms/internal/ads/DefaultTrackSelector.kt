// Stand-in for the ads SDK's track selector.
package com.google.android.gms.internal.ads

open class DefaultTrackSelector {
    /** Counts the requests to re-evaluate the current selection. */
    @JvmField var reevaluations = 0

    /**
     * Only counts calls here; the real selector re-checks and may invalidate.
     */
    open fun maybeInvalidateForAudioChannelCountConstraints() {
        reevaluations++
    }
}
