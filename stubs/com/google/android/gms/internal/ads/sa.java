// Stand-in for the Google Mobile Ads SDK internal sa (a loaded ad callback binder).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface sa extends IInterface {
}
