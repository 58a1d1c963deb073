// Stand-in for the Google Mobile Ads SDK internal Ll (the native ad loader).
package com.google.android.gms.internal.ads;

public class Ll {
    public Pl k;
    public Ul o;
    public LoaderTask l;
    public lI p;
    public lI q;
    public lI r;
    public lI s;
    public lI t;

    public void k() {
    }

    public void q(String source, boolean flag) {
    }
}
