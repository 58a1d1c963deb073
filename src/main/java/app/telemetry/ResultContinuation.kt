package app.telemetry

/** Runs once the crash-reporting settings are available. */
interface ResultContinuation {
    /**
     * settings may be null. Callers continue with the returned task.
     */
    fun sendCachedReports(settings: Any?): Task
}
