// Stand-in for an AppMetrica activity reader: the activity's class name.
package io.appmetrica.analytics.impl;

import android.app.Activity;

public final class ActivityClassNameReader {
    public static Object read(Activity activity) {
        return activity.getClass().getName();
    }
}
