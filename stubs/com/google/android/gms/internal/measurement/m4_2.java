// Stand-in for a Play services measurement flag group and its defaults.
package com.google.android.gms.internal.measurement;

public final class m4_2 implements j4 {
    public static final FlagValue j = new FlagValue(Boolean.FALSE);
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
