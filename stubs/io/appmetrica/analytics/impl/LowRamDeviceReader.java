// Stand-in for an AppMetrica device reader: whether the device is a low-RAM one.
package io.appmetrica.analytics.impl;

import android.app.ActivityManager;

public final class LowRamDeviceReader {
    public static Object read(ActivityManager manager) {
        return manager.isLowRamDevice();
    }
}
