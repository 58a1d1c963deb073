package transport

import java.util.concurrent.atomic.AtomicBoolean

/** A transport channel: its shutdown and close state, and the tracker its in-use state is reported to. */
class Channel(val channelId: Int, val enabler: InUseTracker) {
    val shutdownFlag = AtomicBoolean()
    var isShutdown = false
    var isClosed = false
        private set
    var isTerminated = false
        private set

    /**
     * Closing does not terminate; finishClose sets isTerminated separately.
     */
    fun closeChannel(force: Boolean) {
        isClosed = true
    }

    companion object {
        @JvmStatic
        fun finishClose(channel: Channel) {
            channel.isTerminated = true
        }
    }
}
