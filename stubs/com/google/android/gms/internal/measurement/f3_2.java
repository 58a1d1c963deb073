// Stand-in for a Play services measurement flag group and its defaults.
package com.google.android.gms.internal.measurement;

public final class f3_2 implements g3_2 {
    public static final FlagValue T = new FlagValue(0L);
    public static final FlagValue p = new FlagValue(0L);
    public static final FlagValue d0 = new FlagValue(0L);
    public static final FlagValue B = new FlagValue(0L);
    public static final FlagValue F = new FlagValue(0L);
    public static final FlagValue k = new FlagValue(0L);
}
