// Stand-in for an AppMetrica throwable predicate: a throwable is reportable when there is one.
package io.appmetrica.analytics.impl;

public final class NonNullThrowablePredicate {
    public static boolean test(Throwable t) {
        return t != null;
    }
}
