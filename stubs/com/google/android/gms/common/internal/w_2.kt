// Stand-in for Play services' precondition checks.
package com.google.android.gms.common.internal

object w_2 {
    @JvmStatic
    fun e(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }
}
