// Stand-in for the Play services data holder of the app's Crashlytics settings request values.
package com.google.android.gms.internal.ads

class Ma {
    /** Google app id. */
    @JvmField var a: String? = null
    /** Delivery mechanism (source) code. */
    @JvmField var b: Any? = null
    /** Device model. */
    @JvmField var c: Any? = null
    /** OS build version. */
    @JvmField var d: Any? = null
    /** OS display version. */
    @JvmField var e: Any? = null
    /** Installation id provider. */
    @JvmField var f: Any? = null
    /** Instance id. */
    @JvmField var g: Any? = null
    /** App display version. */
    @JvmField var h: Any? = null
    /** App build version. */
    @JvmField var i: Any? = null
}
