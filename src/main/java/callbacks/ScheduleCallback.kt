package callbacks

import android.util.Log

/** Kind 12: told when a transport send was scheduled; logs a failure. */
class ScheduleCallback(private val kind: Int) {
    /**
     * A null error means success and logs nothing.
     */
    fun onSchedule(error: Exception?) {
        if (error != null) {
            Log.w("SessionEvents", "Error sending session event", error)
        }
    }
}
