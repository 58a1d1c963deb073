// Stand-in for the Google Mobile Ads SDK internal e9 (a custom template ad listener).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface e9 {
    void U(S8_2 ad) throws RemoteException;
}
