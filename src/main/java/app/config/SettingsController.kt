package app.config

import reports.ReportQueue

/** Loads the crash reporter's settings; the settings call runs on its worker's executor. */
class SettingsController(val worker: ReportQueue)
