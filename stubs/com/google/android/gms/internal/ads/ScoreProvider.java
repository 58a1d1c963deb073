// Stand-in for the Google Mobile Ads SDK internal ScoreProvider (a score function).
package com.google.android.gms.internal.ads;

public interface ScoreProvider {
    int zza_4(Object obj);
}
