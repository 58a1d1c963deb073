// Stand-in for the Google Mobile Ads SDK internal CustomTemplateAdListener (a custom template ad listener).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface CustomTemplateAdListener {
    void onCustomTemplateAdLoaded(CustomTemplateAd ad) throws RemoteException;
}
