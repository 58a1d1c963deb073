package tasks

import com.google.android.gms.tasks.Task

/** Turns a finished app set ID task into the task to hand on. */
interface TaskContinuation {
    /**
     * The given task is finished; the returned one may still be pending.
     */
    fun recoverAppSetId(task: Task<*>): Task<*>
}
