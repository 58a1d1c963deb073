// Stand-in for the Google Mobile Ads SDK internal GH (a type only).
package com.google.android.gms.internal.ads;

public interface GH {
}
