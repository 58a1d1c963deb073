// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class k4_2 {
    public static final k4_2 c = new k4_2();
    private final m4_2 flags = new m4_2();

    public j4 get() {
        return flags;
    }
}
