// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public static final o3_2 c = new o3_2();
    private final q3_2 flags = new q3_2();

    public n3_2 get() {
        return flags;
    }
}
