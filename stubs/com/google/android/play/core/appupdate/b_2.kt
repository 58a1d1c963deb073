// Stand-in for Play Core's precondition helper.
package com.google.android.play.core.appupdate

object b_2 {
    /** Throws NullPointerException(message) when value is null. */
    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }
}
