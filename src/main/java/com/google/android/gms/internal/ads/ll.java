/*
 * Abstract base with one method that maps a Uu and a vi to a Wg.
 */
package com.google.android.gms.internal.ads;

public abstract class ll {
    public abstract Wg a(Uu input, vi extra);
}
