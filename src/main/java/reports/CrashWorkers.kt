package reports

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The crash reporter's background workers: worker for session logs, queue for report work in order. */
class CrashWorkers {
    /**
     * Single threads, so work on each runs one piece at a time, in order.
     */
    val worker: ExecutorService = Executors.newSingleThreadExecutor()
    val queue = ReportQueue(Executors.newSingleThreadExecutor())
}
