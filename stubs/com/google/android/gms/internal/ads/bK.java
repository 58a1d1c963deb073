// Stand-in for the Google Mobile Ads SDK internal bK (a listener event).
package com.google.android.gms.internal.ads;

public interface bK {
    void zza(Object obj);
}
