package app.telemetry

/** Work that continues once a task has succeeded: it gets the task's result and returns the next task. */
interface TaskStep {
    /**
     * dataRet is the previous task's result and may be null.
     */
    fun cacheSettings(dataRet: Any?): PendingResult
}
