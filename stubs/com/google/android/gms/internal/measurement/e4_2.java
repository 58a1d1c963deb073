// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class e4_2 {
    public static final e4_2 c = new e4_2();
    private final g4_2 flags = new g4_2();

    public d4_2 get() {
        return flags;
    }
}
