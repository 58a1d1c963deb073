// Stand-in for the Google Mobile Ads SDK internal r5_2 (the parcel helper).
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public class r5_2 {
    public static void e(Parcel parcel, IInterface callback) {
        parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
    }
}
