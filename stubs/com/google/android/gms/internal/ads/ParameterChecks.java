// Stand-in for a Play services ads parameter check.
package com.google.android.gms.internal.ads;

public final class ParameterChecks {
    /** Null check of a packed-enum parameter: code 0 stands for null. */
    public static void checkNotNullEnum(int code, String name) {
        if (code == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
