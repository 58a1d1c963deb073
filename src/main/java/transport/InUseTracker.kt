package transport

/** Records which channels are in use. */
class InUseTracker {
    val inUse = HashSet<Int>()

    fun setEnabledState(channelId: Int, enabled: Boolean) {
        // Adding an id twice, or removing an absent one, leaves the set unchanged.
        if (enabled) inUse.add(channelId) else inUse.remove(channelId)
    }
}
