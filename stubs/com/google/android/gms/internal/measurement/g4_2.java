// Stand-in for a Play services measurement flag group and its defaults.
package com.google.android.gms.internal.measurement;

public final class g4_2 implements d4_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
    public static final FlagValue b = new FlagValue(0L);
}
