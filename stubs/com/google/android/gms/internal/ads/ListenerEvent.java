// Stand-in for the Google Mobile Ads SDK internal ListenerEvent (a listener event).
package com.google.android.gms.internal.ads;

public interface ListenerEvent {
    void zza(Object obj);
}
