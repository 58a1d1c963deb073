package events

import android.os.Bundle

/** Takes analytics events: where they come from, their parameters and their name. */
interface EventSink {
    /**
     * Note the order: origin, then parameters, then the event name.
     */
    fun logEvent(origin: String, params: Bundle, name: String)
}
