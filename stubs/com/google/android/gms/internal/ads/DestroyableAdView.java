// Stand-in for the Google Mobile Ads SDK's destroyable ad view.
package com.google.android.gms.internal.ads;

public interface DestroyableAdView {
    void destroy();
}
