package app.telemetry

import com.google.android.gms.tasks.Task

/** Work that runs on a finished task and returns the task to continue with. */
interface TaskContinuation {
    /**
     * The task is finished but may have failed, so check it before reading its result.
     */
    fun handleTaskResult(task: Task<*>): Any
}
