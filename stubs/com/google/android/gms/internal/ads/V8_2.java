// Stand-in for the Google Mobile Ads SDK internal V8_2 (an ad listener binder interface).
package com.google.android.gms.internal.ads;

public interface V8_2 {
}
