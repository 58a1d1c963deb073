package reports

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

/** Holds the cached crash reports and hands them to deliver when asked to send. */
class ReportUploader(private val deliver: (String) -> Unit) {
    val cached = ConcurrentLinkedQueue<String>()

    /** Sends every cached report on executor, keeping those of the open session sessionId. */
    fun send(sessionId: Any?, executor: Executor) {
        executor.execute {
            for (report in cached) {
                // With a null sessionId every cached report is sent; otherwise reports naming that
                // session stay cached.
                if (sessionId == null || !report.contains("\"session\":\"$sessionId\"")) {
                    // The queue's iterator tolerates removal during iteration.
                    cached.remove(report)
                    deliver(report)
                }
            }
        }
    }
}
