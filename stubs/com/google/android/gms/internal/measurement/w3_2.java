// Stand-in for a Play services measurement flag group and its defaults.
package com.google.android.gms.internal.measurement;

public final class w3_2 implements t3 {
    public static final FlagValue c = new FlagValue(Boolean.FALSE);
}
