// Stand-in for the Google Mobile Ads SDK client logger zzm.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzm {
    public static void zzg(String message) {
        Log.e("Ads", message);
    }

    public static void zzh(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
