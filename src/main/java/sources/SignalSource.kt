package sources

import signals.SignalValue

/** Gives the signal stored for a platform, or null. */
interface SignalSource {
    /**
     * Returns null when nothing is stored for targetPlatform.
     */
    fun get(targetPlatform: String): SignalValue?
}
