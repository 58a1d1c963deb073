package analytics

import android.os.Bundle

/** Logs a crash-reporting analytics event. */
interface EventLogger {
    /**
     * The whole event travels in bundle. There is no separate name argument.
     */
    fun logAnalyticsEvent(bundle: Bundle)
}
