/*
 * Declares two calls: zza returns a Zc, and zzb returns any object.
 */
package com.google.android.gms.internal.ads;

public interface NativeAdProvider {
    Zc zza();

    Object zzb();
}
