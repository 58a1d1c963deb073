// Stand-in for the Google Mobile Ads SDK internal MediaCodecUtil (the codec lookup: a maps a MIME type to its alternative codec MIME type).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class MediaCodecUtil {
    public static HashMap a = new HashMap();

    public static String a(Format format) {
        return (String) a.get(format.m);
    }
}
