// Stand-in for the Google Mobile Ads SDK internal Q8_2 (a loaded ad callback binder).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface Q8_2 extends IInterface {
}
