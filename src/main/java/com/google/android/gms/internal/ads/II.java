package com.google.android.gms.internal.ads;

import java.util.HashMap;

/**
 * Matches an entry against target b, by name or by a name taken from cK, and passes b to an EI.
 */
public final class II implements jn, bK {
    public final N_2 b;

    public II(N_2 b) {
        this.b = b;
    }

    public II(DI di, N_2 b, GH gh) {
        this.b = b;
    }

    @Override
    public int zza_4(Object obj) {
        RJ candidate = (RJ) obj;
        HashMap map = cK.a;
        N_2 target = this.b;
        String m = target.m;
        String name = candidate.b;
        // Returns 1 only when a name matches and the entry accepts b; otherwise 0.
        if ((name.equals(m) || name.equals(cK.a(target))) && candidate.i(target, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void zza(Object obj) {
        ((EI) obj).h(this.b);
    }
}
