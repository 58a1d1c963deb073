// Stand-in for the Google Mobile Ads SDK internal EI (a format listener).
package com.google.android.gms.internal.ads;

public interface EI {
    void h(N_2 format);
}
