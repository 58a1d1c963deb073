// Stand-in for the Google Mobile Ads SDK internal UnifiedNativeAd (the ad a UnifiedNativeAdListener is given; a type only).
package com.google.android.gms.internal.ads;

public interface UnifiedNativeAd {
}
