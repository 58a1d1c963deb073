package handlers

import app.settings.SettingsData
import org.json.JSONObject
import settings.SettingsTransform

/** Kind 22: default settings for a version no transform knows, valid for an hour. */
class DefaultSettingsTransform(private val kind: Int) : SettingsTransform {
    /**
     * Expires 3600 * 1000 ms, one hour, after now; a missing settings_version reads as 0.
     */
    override fun parse(timeSource: SettingsHelper, json: JSONObject): SettingsData =
        SettingsData(timeSource.currentTimeMillis() + 3600 * 1000L, json.optInt("settings_version", 0), 3600, true)
}
