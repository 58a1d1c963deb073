// Stand-in for a Play services measurement flag group and its defaults.
package com.google.android.gms.internal.measurement;

public final class q3_2 implements n3_2 {
    public static final FlagValue c = new FlagValue(Boolean.FALSE);
    public static final FlagValue b = new FlagValue(Boolean.FALSE);
}
