package reports

/** Turns analytics events into breadcrumbs of the session it owns. */
class AnalyticsReceiver(val session: CrashSession)
