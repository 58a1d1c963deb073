package breadcrumbs

import reports.AnalyticsReceiver

/** A source of breadcrumbs: the receiver registered here gets them. */
interface ReceiverRegistry {
    /**
     * Behaviour on a second registration is left to the implementation.
     */
    fun registerAnalyticsReceiver(receiver: AnalyticsReceiver)
}
