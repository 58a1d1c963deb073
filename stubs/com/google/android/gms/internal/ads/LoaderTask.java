// Stand-in for the Google Mobile Ads SDK internal LoaderTask (the load task of a native ad loader).
package com.google.android.gms.internal.ads;

public class LoaderTask {
    public void zzi() {
    }
}
