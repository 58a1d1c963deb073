// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class N3_2 {
    public static final N3_2 c = new N3_2();
    private final P3_2 flags = new P3_2();

    public Q3_2 get() {
        return flags;
    }
}
