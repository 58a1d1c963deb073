package app.settings

import java.io.File

/** Where the crash reporter's settings JSON is cached. */
class SettingsCache(val settingsFile: File)
