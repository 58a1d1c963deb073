package tasks

import com.google.android.gms.tasks.Task

/** Called once a task is complete. */
interface CompletionListener {
    /**
     * The task is complete; check isSuccessful before reading its result.
     */
    fun onComplete(task: Task<*>)
}
