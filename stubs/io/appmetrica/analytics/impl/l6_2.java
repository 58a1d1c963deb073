// Stand-in for an AppMetrica throwable predicate.
package io.appmetrica.analytics.impl;

public interface l6_2 {
    boolean a(Throwable t);
}
