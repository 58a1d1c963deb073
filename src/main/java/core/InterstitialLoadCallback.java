package core;

import com.braranix.ffsensitivities.MyApplication;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in MyApplication.interstitialAd until it is shown.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // A later load overwrites any ad not yet shown.
        MyApplication.interstitialAd = ad;
    }
}
