package util

import android.util.Log

object Preconditions {
    /** Writes a debug line to the in-app messaging log. */
    @JvmStatic
    fun logd(message: String) {
        // Every message goes under the fixed tag FIAM, so filter logcat by that tag to see these
        // lines.
        Log.d("FIAM", message)
    }
}
