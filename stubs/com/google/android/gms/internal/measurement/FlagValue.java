// Stand-in for Play services' measurement flag: a value that starts at its default.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    public Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
