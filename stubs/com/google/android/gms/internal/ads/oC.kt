// Stand-in for Play services' registry of pending registrations.
package com.google.android.gms.internal.ads

import telemetry.PendingRegistration

class oC {
    @JvmField val b: MutableCollection<PendingRegistration> = ArrayList()
}
