// Stand-in for the ads SDK's audio attributes; getAudioAttributesV21().audioAttributes is the platform AudioAttributes.
package com.google.android.gms.internal.ads

import android.media.AudioAttributes

class PlayerAudioAttributes(usage: Int) {
    @JvmField val audioAttributes: AudioAttributes = AudioAttributes.Builder().setUsage(usage).build()

    fun getAudioAttributesV21(): PlayerAudioAttributes = this
}
