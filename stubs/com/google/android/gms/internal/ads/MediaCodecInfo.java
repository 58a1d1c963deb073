// Stand-in for the Google Mobile Ads SDK internal MediaCodecInfo (a codec: b is its MIME type, supported says whether it takes a format).
package com.google.android.gms.internal.ads;

public class MediaCodecInfo {
    public final String b;
    public final boolean supported;

    public MediaCodecInfo(String b, boolean supported) {
        this.b = b;
        this.supported = supported;
    }

    /**
     * Ignores the format here; the real check tests it against the codec.
     */
    public boolean isFormatSupported(Format format, boolean checkPerformance) {
        return supported;
    }
}
