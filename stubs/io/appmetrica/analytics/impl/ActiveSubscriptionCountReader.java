// Stand-in for an AppMetrica SIM reader: the number of active subscriptions.
package io.appmetrica.analytics.impl;

import android.telephony.SubscriptionManager;

public final class ActiveSubscriptionCountReader {
    public static Object read(SubscriptionManager manager) {
        return manager.getActiveSubscriptionInfoCount();
    }
}
