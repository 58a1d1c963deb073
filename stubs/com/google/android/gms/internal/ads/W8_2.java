// Stand-in for the Google Mobile Ads SDK internal W8_2 (the binder proxy of X8_2; a stand-in does not transact).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

public class W8_2 implements X8_2 {
    public Parcel zza() {
        return Parcel.obtain();
    }

    public void zzdc(int code, Parcel data) throws RemoteException {
        data.recycle();
    }
}
