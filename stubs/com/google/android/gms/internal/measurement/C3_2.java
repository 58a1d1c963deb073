// Stand-in for a Play services measurement flag group and its defaults.
package com.google.android.gms.internal.measurement;

public final class C3_2 implements z3_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
