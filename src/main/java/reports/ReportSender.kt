package reports

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object ReportSender {
    /** How long await waits for a task. */
    @JvmField
    var timeoutMillis = 4000L

    /** Blocks, even on the main thread, until task completes; gives its result or throws its failure. */
    @JvmStatic
    @Throws(TimeoutException::class, ExecutionException::class, InterruptedException::class)
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        // The continuation runs on whichever thread completes the task, not on a looper, so
        // blocking the main thread here cannot stall the countdown.
        task.continueWith({ it.run() }, Continuation<T, Unit> { latch.countDown() })
        if (!latch.await(timeoutMillis, TimeUnit.MILLISECONDS)) {
            throw TimeoutException()
        }
        // Reaching here means the task completed, so its exception and result are final.
        val exception = task.exception
        if (exception != null) {
            throw ExecutionException(exception)
        }
        return task.result
    }
}
