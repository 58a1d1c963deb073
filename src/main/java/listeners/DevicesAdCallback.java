/*
 * Follows an interstitial shown for a DevicesFragment. Showing the ad empties the shared
 * MyApplication.interstitialAd slot, and dismissal loads a replacement when that slot is empty.
 * Both dismissal and a failed show then run onFinished, so the caller's follow-up runs whether or
 * not the ad appeared.
 */
package listeners;

import actions.DismissAction;

import android.content.Context;
import android.util.Log;

import com.braranix.ffsensitivities.MyApplication;
import com.braranix.ffsensitivities.ui.fragment.DevicesFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.InterstitialLoadCallback;

public final class DevicesAdCallback extends FullScreenContentCallback {
    public final DevicesFragment fragment;
    public final Runnable onFinished;

    public DevicesAdCallback(DevicesFragment devicesFragment, DismissAction dismissAction) {
        this.fragment = devicesFragment;
        this.onFinished = dismissAction;
    }

    @Override 
    public final void onAdDismissedFullScreenContent() {
        Log.d("DevicesFragment", "Interstitial ad dismissed.");
        Context context = this.fragment.getContext();
        // After a normal show, onAdShowedFullScreenContent has already emptied the slot, so this
        // branch reloads. InterstitialLoadCallback receives the result of the load.
        if (MyApplication.interstitialAd == null) {
            Log.d("MyApplication", "Reloading interstitial ad...");
            new MyApplication();
            Log.d("MyApplication", "App started, loading interstitial ad...");
            InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                    new InterstitialLoadCallback());
        }
        this.onFinished.run();
    }

    @Override 
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // No reload happens here, because the slot was never emptied by a show.
        Log.d("DevicesFragment", "Failed to show interstitial ad: " + adError.getMessage());
        this.onFinished.run();
    }

    @Override 
    public final void onAdShowedFullScreenContent() {
        Log.d("DevicesFragment", "Interstitial ad shown.");
        MyApplication.interstitialAd = null;
    }
}
