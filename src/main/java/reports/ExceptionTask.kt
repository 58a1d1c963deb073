package reports

import app.crash.ExceptionHandler
import org.json.JSONObject
import java.util.concurrent.Callable

/** Writes a fatal crash report, then sends the cached reports at once. */
class ExceptionTask(
    private val controller: ReportController,
    private val time: Long,
    private val throwable: Throwable,
    private val thread: Thread,
    private val handler: ExceptionHandler,
) : Callable<Any?> {
    override fun call(): Any? {
        val report = JSONObject().put("timestamp", time).put("thread", thread.name).put("exception", throwable.toString())
        // Cached before sending, so this send includes the report.
        controller.reportUploader.cached.add(report.toString())
        // Kept for prepare() to log as an _ae event.
        controller.appExceptions.add(time)
        // Runs each runnable it is given at once, on this thread.
        controller.reportUploader.send(null) { it.run() }
        return null
    }
}
