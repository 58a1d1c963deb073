package reports

import java.util.Collections

/** The open crash-reporting session: when it started, its workers and its breadcrumb log. */
class CrashSession(val startTime: Long, val executors: CrashWorkers) {
    /**
     * Each add is synchronized; iterating needs a lock on the list itself.
     */
    val log: MutableList<String> = Collections.synchronizedList(ArrayList())
}
