// Stand-in for Play Core's review service holder: a connector to the store's review service when a Play Store is installed.
package com.google.android.play.core.review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import playlog.PlayCoreLogger;
import playservice.ServiceConnector;

public class e_2 {
    static final String STORE = "com.android.vending";
    public static final PlayCoreLogger c = new PlayCoreLogger("ReviewService");
    /** The connector, or null when no Play Store is installed. */
    public final ServiceConnector a;
    /** This app's package name. */
    public final String b;

    public e_2(Context context) {
        b = context.getPackageName();
        a = storeInstalled(context)
                ? new ServiceConnector(context, c, new Intent(ReviewService.ACTION).setPackage(STORE)) : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
