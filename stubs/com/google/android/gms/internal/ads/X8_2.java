// Stand-in for the Google Mobile Ads SDK internal X8_2 (an ad listener binder interface).
package com.google.android.gms.internal.ads;

public interface X8_2 {
}
