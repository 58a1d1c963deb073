// Stand-in for the Google Mobile Ads SDK internal Ie (a pending ad task).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface Ie extends Future {
}
