package inject

/** Gives the session transport, made when first asked for. */
fun interface SessionProvider {
    /**
     * May be asked often; the transport is made on the first call.
     */
    fun get(): Any?
}
