// Stand-in for the ads SDK's audio attributes; a().c is the platform AudioAttributes.
package com.google.android.gms.internal.ads

import android.media.AudioAttributes

class dz(usage: Int) {
    @JvmField val c: Any = AudioAttributes.Builder().setUsage(usage).build()

    fun a(): dz = this
}
