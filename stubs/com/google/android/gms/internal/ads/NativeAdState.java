// Stand-in for the Google Mobile Ads SDK internal NativeAdState (the native ad state, used as its own lock).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.Future;

public class NativeAdState {
    public int templateId;
    public String templateName;
    public Object mediaContent;
    public DestroyableAdView i;
    public DestroyableAdView j;
    public DestroyableAdView k;
    public Future m;
    public PendingAdTask n;
    public Object l;
    public ArrayList v = new ArrayList();
    public ArrayList w = new ArrayList();
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object h;
    public Object o;
    public Object p;
    public Object q;
    public Object s;
    public Object t;
    public Object u;

    public int g() throws RemoteException {
        return templateId;
    }

    public String a() {
        return templateName;
    }

    public Object m() {
        return mediaContent;
    }
}
