// Stand-in for Play services' app set ID request parameters.
package com.google.android.gms.appset;

import android.os.Parcel;

public class zza {
    private final String packageName;
    private final String version;

    public zza(String packageName, String version) {
        this.packageName = packageName;
        this.version = version;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeString(version);
    }
}
