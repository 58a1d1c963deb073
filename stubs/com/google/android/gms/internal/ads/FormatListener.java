// Stand-in for the Google Mobile Ads SDK internal FormatListener (a format listener).
package com.google.android.gms.internal.ads;

public interface FormatListener {
    void h(Format format);
}
