// Stand-in for the Google Mobile Ads SDK internal wa (an ad listener binder interface).
package com.google.android.gms.internal.ads;

public interface wa {
}
