// Stand-in for the Google Mobile Ads SDK internal MediaCodecUtil (the codec lookup: alternativeCodecMimeTypes maps a MIME type to its alternative codec MIME type).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class MediaCodecUtil {
    public static HashMap alternativeCodecMimeTypes = new HashMap();

    public static String getAlternativeCodecMimeType(Format format) {
        return (String) alternativeCodecMimeTypes.get(format.m);
    }
}
