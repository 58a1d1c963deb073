// Stand-in for a Play services ads string helper.
package com.google.android.gms.internal.ads;

public final class kE {
    public static String l(String prefix, Object rest) {
        return prefix + rest;
    }
}
