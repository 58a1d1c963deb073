package reports

/** Kind 0: appends a breadcrumb, with its time since the session start, to the session log. */
class EventTask(private val session: CrashSession, private val elapsed: Long, private val message: String, private val kind: Int) : Runnable {
    override fun run() {
        // E.g. elapsed 1500 and message "tap" log "1500 tap".
        session.log.add("$elapsed $message")
    }
}
