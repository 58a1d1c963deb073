// Stand-in for the Google Mobile Ads SDK internal cK (the codec lookup: a maps a MIME type to its alternative codec MIME type).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class cK {
    public static HashMap a = new HashMap();

    public static String a(N_2 format) {
        return (String) a.get(format.m);
    }
}
