// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class u3_2 {
    public static final u3_2 c = new u3_2();
    private final w3_2 flags = new w3_2();

    public t3 get() {
        return flags;
    }
}
