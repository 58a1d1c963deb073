// Stand-in for the ads SDK's argument checks.
package com.google.android.gms.internal.ads

object CollectPreconditions {
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
