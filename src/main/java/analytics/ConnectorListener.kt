package analytics

import android.os.Bundle

/** Receives the analytics events logged for the origin it was registered under. */
interface ConnectorListener {
    /**
     * resultData may be null, so implementations must handle a call that carries no data.
     */
    fun onEventsReceived(resultCode: Int, resultData: Bundle?)
}
