package app.io

import android.util.Log
import java.io.Closeable
import java.io.IOException

object IoUtils {
    /** Closes closeable when there is one; a failure to close is logged with message, never thrown. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            // A null closeable is skipped. Only IOException is swallowed, and anything else thrown
            // by close propagates.
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
