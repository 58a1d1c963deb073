// Stand-in for the Google Mobile Ads SDK internal NativeAdLoader (the native ad loader).
package com.google.android.gms.internal.ads;

public class NativeAdLoader {
    public NativeAdState k;
    public NativeAdListeners listeners;
    public LoaderTask l;
    public NativeAdProvider p;
    public NativeAdProvider q;
    public NativeAdProvider unifiedNativeAdProvider;
    public NativeAdProvider s;
    public NativeAdProvider customTemplateAdProvider;

    public void k() {
    }

    public void q(String source, boolean flag) {
    }
}
