package settings

import app.settings.SettingsData
import handlers.SettingsHelper
import org.json.JSONObject

/** Turns a settings JSON of one version into settings; timeSource gives the current time. */
interface SettingsTransform {
    /**
     * timeSource supplies the current time used while building settings.
     */
    fun parse(timeSource: SettingsHelper, json: JSONObject): SettingsData
}
