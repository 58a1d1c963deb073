package app.crash

import android.content.Context
import app.settings.SettingsCache
import app.settings.SettingsData
import app.style.LayoutHelper
import app.telemetry.MultiPurposeHandler
import app.settings.SettingsRequest
import crashlog.CrashlyticsLogger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import tasks.TaskCompletion

/**
 * The crash reporter's settings controller, handed to crash handling: the settings call and its request values,
 * the parser and cache of the answer, the current settings and the completion waiting for them.
 */
class ExceptionHandler(
    val context: Context? = null,
    val settingsCall: LayoutHelper? = null,
    val instanceIdSource: SettingsRequest? = null,
    val settingsParser: MultiPurposeHandler? = null,
    val settingsCache: SettingsCache? = null,
) {
    /**
     * Null until settings are loaded. The AtomicReference lets another thread read or replace them
     * at any time.
     */
    val settings = AtomicReference<SettingsData?>()
    /**
     * Starts with a fresh completion. The AtomicReference lets another thread swap in a new one.
     */
    val settingsResult = AtomicReference(TaskCompletion())

    companion object {
        /** Logs message followed by the settings JSON at debug level. */
        @JvmStatic
        fun logSettings(message: String, json: JSONObject) {
            // The JSON is appended as its text with no separator, so the message carries its own
            // spacing.
            CrashlyticsLogger.instance.debug(message + json)
        }
    }
}
