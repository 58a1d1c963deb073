package app.settings

/** Crash-reporting settings and when they expire. */
class SettingsData(val expiresAt: Long, val settingsVersion: Int, val cacheDuration: Int, val collectReports: Boolean)
