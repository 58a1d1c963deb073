// Stand-in for the Google Mobile Ads SDK internal NativeAdListeners (the native ad listeners by template).
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class NativeAdListeners {
    public X8_2 a;
    public V8_2 b;
    public UnifiedNativeAdListener c;
    public wa e;
    public final Map customTemplateListeners = new HashMap();
}
