// Stand-in for the Google Mobile Ads SDK internal Zc (a type only).
package com.google.android.gms.internal.ads;

public interface Zc {
}
