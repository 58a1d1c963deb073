// Stand-in for the ads SDK's track group; `a` is the number of tracks.
package com.google.android.gms.internal.ads

class nd(@JvmField val a: Int)
