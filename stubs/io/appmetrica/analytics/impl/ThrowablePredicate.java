// Stand-in for an AppMetrica throwable predicate.
package io.appmetrica.analytics.impl;

public interface ThrowablePredicate {
    boolean test(Throwable t);
}
