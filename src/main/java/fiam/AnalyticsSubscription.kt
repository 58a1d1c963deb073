package fiam

import analytics.ConnectorRegistry

/** The in-app messaging subscription to analytics events, with the handle of its registration. */
class AnalyticsSubscription(val registrations: ConnectorRegistry) {
    /**
     * Starts null and holds a registration's handle once one is made.
     */
    var handle: String? = null
}
