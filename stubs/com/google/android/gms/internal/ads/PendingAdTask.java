// Stand-in for the Google Mobile Ads SDK internal PendingAdTask (a pending ad task).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface PendingAdTask extends Future {
}
