// Stand-in for the Google Mobile Ads SDK internal UnifiedNativeAdListener (the unified native ad listener).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface UnifiedNativeAdListener {
    void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) throws RemoteException;
}
