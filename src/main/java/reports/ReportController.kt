package reports

import analytics.EventLogger
import android.os.Bundle
import tasks.TaskCompletion
import java.util.Collections

/** The crash-report controller: its workers, its uploader and the signal that cached reports were handled. */
class ReportController(val executors: CrashWorkers, val reportUploader: ReportUploader, private val analytics: EventLogger?) {
    val pendingResult = TaskCompletion()

    /** Times of fatal crashes not yet told to analytics. */
    val appExceptions: MutableList<Long> = Collections.synchronizedList(ArrayList())

    companion object {
        /** Logs one "_ae" analytics event per stored fatal crash before the reports are sent. */
        @JvmStatic
        fun prepare(controller: ReportController) {
            // Locked as a whole, so a crash added during the loop waits instead of being lost to
            // clear().
            synchronized(controller.appExceptions) {
                for (time in controller.appExceptions) {
                    val bundle = Bundle()
                    bundle.putInt("fatal", 1)
                    bundle.putLong("timestamp", time)
                    // Without analytics no event is logged, but the list is still cleared.
                    controller.analytics?.logAnalyticsEvent(bundle)
                }
                controller.appExceptions.clear()
            }
        }
    }
}
