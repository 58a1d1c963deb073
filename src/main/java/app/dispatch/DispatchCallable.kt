package app.dispatch

import app.adapter.AdapterWrapper
import app.crash.ExceptionHandler
import app.style.LayoutHelper
import app.settings.SettingsRequest
import crashlog.CrashlyticsLogger
import java.util.concurrent.Callable
import network.HttpRequest

/**
 * Work handed to an executor for owner. Tag 6 (the only one): the crash reporter's settings call for an
 * AdapterWrapper whose second is the ExceptionHandler; it gives the settings JSON, or null when the call fails.
 */
class DispatchCallable(private val owner: Any, private val tag: Int) : Callable<Any?> {
    override fun call(): Any? {
        // These casts sit outside the try. A wrong owner, or a null settings call or instance-id
        // source, throws to the executor instead of giving null.
        val handler = (owner as AdapterWrapper).second as ExceptionHandler
        val settingsCall = handler.settingsCall as LayoutHelper
        val appData = handler.instanceIdSource as SettingsRequest
        return try {
            // holder must be a String. Any Exception from here through parsing ends in null.
            val request = HttpRequest(settingsCall.holder as String)
            LayoutHelper.addCrashlyticsHeaders(request, appData)
            settingsCall.parseSettings(request.execute(LayoutHelper.buildAppInfoMap(appData)))
        } catch (e: Exception) {
            CrashlyticsLogger.instance.error("Settings request failed.", e)
            null
        }
    }
}
