package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun error(message: String, e: Throwable) {
        // All errors are logged under the ViewState tag.
        Log.e("ViewState", message, e)
    }
}
