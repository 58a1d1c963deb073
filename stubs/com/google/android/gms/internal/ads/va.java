// Stand-in for the Google Mobile Ads SDK internal va (the binder proxy of wa; a stand-in does not transact).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

public class va implements wa {
    public Parcel zza() {
        return Parcel.obtain();
    }

    public void zzdc(int code, Parcel data) throws RemoteException {
        data.recycle();
    }
}
