package crashlog

import android.util.Log

/**
 * Log wrapper under the "FirebaseCrashlytics" tag that writes only the levels Log.isLoggable allows.
 */
class CrashlyticsLogger {
    /**
     * Both writers check this first, so nothing is written below the level set for the tag.
     */
    fun canLog(level: Int): Boolean = Log.isLoggable(TAG, level)

    fun debug(message: String) {
        if (canLog(Log.DEBUG)) Log.d(TAG, message)
    }

    fun error(message: String, t: Throwable?) {
        if (canLog(Log.ERROR)) Log.e(TAG, message, t)
    }

    companion object {
        const val TAG = "FirebaseCrashlytics"

        @JvmStatic
        val instance = CrashlyticsLogger()
    }
}
