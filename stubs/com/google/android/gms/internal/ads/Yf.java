// Stand-in for the Google Mobile Ads SDK internal Yf (a destroyable ad view).
package com.google.android.gms.internal.ads;

public interface Yf {
    void destroy();
}
