// Stand-in for the Google Mobile Ads SDK internal vi (a type only).
package com.google.android.gms.internal.ads;

public interface vi {
}
