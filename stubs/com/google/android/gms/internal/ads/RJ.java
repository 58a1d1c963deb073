// Stand-in for the Google Mobile Ads SDK internal RJ (a codec: b is its MIME type, supported says whether it takes a format).
package com.google.android.gms.internal.ads;

public class RJ {
    public final String b;
    public final boolean supported;

    public RJ(String b, boolean supported) {
        this.b = b;
        this.supported = supported;
    }

    public boolean i(N_2 format, boolean checkPerformance) {
        return supported;
    }
}
