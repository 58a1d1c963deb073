package handlers

import app.settings.SettingsData
import org.json.JSONObject
import settings.SettingsTransform

/** Kind 23 reads version 3 settings; every kind is a source of the current time. */
class SettingsHelper(private val kind: Int) : SettingsTransform {
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun parse(timeSource: SettingsHelper, json: JSONObject): SettingsData {
        val cacheDuration = json.optInt("cache_duration", 3600)
        // An explicit expires_at wins; otherwise it is now plus cache_duration seconds, 3600
        // giving now + 3,600,000 ms.
        val expiresAt = if (json.has("expires_at")) json.getLong("expires_at") else timeSource.currentTimeMillis() + cacheDuration * 1000L
        val features = json.optJSONObject("features") ?: JSONObject()
        // A missing features object or collect_reports counts as true.
        return SettingsData(expiresAt, json.optInt("settings_version", 0), cacheDuration, features.optBoolean("collect_reports", true))
    }
}
