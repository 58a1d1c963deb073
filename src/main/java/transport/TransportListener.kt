package transport

import rpc.Processor
import rpc.ShutdownState

/** Follows a transport's lifecycle: attributes, ready, shutdown, terminated and in-use changes. */
interface TransportListener {
    /**
     * Returns the attributes the transport continues with.
     */
    fun passThrough(processor: Processor): Processor
    fun onReady()
    fun checkShutdown(state: ShutdownState)
    fun finishShutdown()
    fun setEnabledState(enabled: Boolean)
}
