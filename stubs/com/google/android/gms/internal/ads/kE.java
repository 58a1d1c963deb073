// Stand-in for a Play services ads string helper.
package com.google.android.gms.internal.ads;

public final class kE {
    public static String l(String prefix, Object rest) {
        return prefix + rest;
    }

    /** Null check of a packed-enum parameter: code 0 stands for null. */
    public static void s(int code, String name) {
        if (code == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
