package tracing

/** Tracing of requests; `impl` is the tracer in use, which does nothing by default. */
object Trace {
    @JvmStatic
    var impl: Runnable = Runnable {}

    /**
     * Runs whatever tracer impl holds at call time; by default, nothing.
     */
    @JvmStatic
    fun begin() = impl.run()
}
