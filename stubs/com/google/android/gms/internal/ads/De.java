// Stand-in for a data holder whose field d carries the crash-report controller.
package com.google.android.gms.internal.ads;

public class De {
    public Object d;
}
