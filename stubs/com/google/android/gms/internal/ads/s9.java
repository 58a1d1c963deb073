// Stand-in for the Google Mobile Ads SDK internal s9 (a type only).
package com.google.android.gms.internal.ads;

public interface s9 {
}
