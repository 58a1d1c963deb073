// Stand-in for the Google Mobile Ads SDK internal S8_2 (a type only).
package com.google.android.gms.internal.ads;

public interface S8_2 {
}
