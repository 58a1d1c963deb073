// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class d3_2 {
    public static final d3_2 c = new d3_2();
    private final f3_2 flags = new f3_2();

    public g3_2 get() {
        return flags;
    }
}
