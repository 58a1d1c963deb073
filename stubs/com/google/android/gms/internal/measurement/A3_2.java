// Stand-in for the holder of a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public final class A3_2 {
    public static final A3_2 c = new A3_2();
    private final C3_2 flags = new C3_2();

    public z3_2 get() {
        return flags;
    }
}
