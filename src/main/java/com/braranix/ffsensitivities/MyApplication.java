package com.braranix.ffsensitivities;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.InterstitialLoadCallback;

import prefs.PreferenceHelper;

/**
 * Preloads the interstitial shown before a device's sensitivities and applies the saved night mode.
 */
public class MyApplication extends Application {
    public static InterstitialAd interstitialAd;
    /** The server's address (the server_url setting): the device list and the sensitivities requests. */
    public static String serverUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since the device list and the requests read this static field.
        serverUrl = getString(R.string.server_url);
        Log.d("MyApplication", "App started, loading interstitial ad...");
        // The ad loads later. While interstitialAd is null, a device opens without an ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                new InterstitialLoadCallback());
        // -1 is AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, used when nothing is saved.
        AppCompatDelegate.setDefaultNightMode(PreferenceHelper.getInt(this, "nightMode", -1));
    }
}
