// Stand-in for the Google Mobile Ads SDK internal Format (the media format; m is the sample MIME type).
package com.google.android.gms.internal.ads;

public class Format {
    public String m;
    /** Channel count. */
    public int A = -1;
    /** Sample rate; -1 means unset. */
    public int B = -1;
}
