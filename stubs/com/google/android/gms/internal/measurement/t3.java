// Stand-in for a Play services measurement flag group.
package com.google.android.gms.internal.measurement;

public interface t3 {
}
