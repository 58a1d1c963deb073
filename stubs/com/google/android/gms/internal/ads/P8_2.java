// Stand-in for the Google Mobile Ads SDK internal P8_2 (a loaded ad callback binder).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface P8_2 extends IInterface {
}
