// Stand-in for an AppMetrica throwable predicate: a throwable is reportable when there is one.
package io.appmetrica.analytics.impl;

public final class g2_2 {
    public static boolean a(Throwable t) {
        return t != null;
    }
}
