// Stand-in for Play services' IMessengerCompat proxy over a binder.
package com.google.android.gms.cloudmessaging

import android.os.IBinder

class zzd(val binder: IBinder)
