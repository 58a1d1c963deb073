// Stand-in for the Google Mobile Ads SDK internal jn (a score function).
package com.google.android.gms.internal.ads;

public interface jn {
    int zza_4(Object obj);
}
