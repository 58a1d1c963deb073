package analytics

import android.os.Bundle

/** Receives an analytics event (its parameters and name). */
interface EventReceiver {
    /**
     * The bundle comes before the name here, unlike logEvent in MeasurementService, where the name
     * comes first.
     */
    fun logBreadcrumb(bundle: Bundle, str: String)
}
