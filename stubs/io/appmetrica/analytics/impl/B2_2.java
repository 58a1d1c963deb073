// Stand-in for an AppMetrica device reader: whether the device is a low-RAM one.
package io.appmetrica.analytics.impl;

import android.app.ActivityManager;

public final class B2_2 {
    public static Object b(ActivityManager manager) {
        return manager.isLowRamDevice();
    }
}
