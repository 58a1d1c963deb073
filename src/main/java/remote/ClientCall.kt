package remote

/** One call on a connected client; it completes [completion] when done. */
interface ClientCall {
    /**
     * Both arguments are untyped and may be null.
     */
    fun sendTelemetry(client: Any?, completion: Any?)
}
