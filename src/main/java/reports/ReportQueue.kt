package reports

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** Runs work one after another: each piece is chained after tail under lock. */
class ReportQueue(val executor: ExecutorService) : Executor {
    val lock = Any()
    /**
     * Starts completed, so the first piece runs at once.
     */
    var tail: Task<Any?> = com.google.android.gms.tasks.Tasks.forResult(null)

    override fun execute(command: Runnable) {
        synchronized(lock) {
            // continueWith runs even when tail failed, so one failing piece does not stop the
            // later ones.
            tail = tail.continueWith(executor, Continuation<Any?, Any?> { command.run() })
        }
    }
}
