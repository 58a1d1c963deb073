// Stand-in for the Google Mobile Ads SDK internal Uu (a type only).
package com.google.android.gms.internal.ads;

public interface Uu {
}
