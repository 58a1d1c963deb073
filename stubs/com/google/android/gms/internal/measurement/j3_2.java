// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class j3_2 {
    public static final j3_2 c = new j3_2();
    private final l3_2 flags = new l3_2();

    public m3_2 get() {
        return flags;
    }
}
