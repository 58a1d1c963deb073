// Stand-in for Play Core's review service holder: a connector to the store's review service when a Play Store is installed.
package com.google.android.play.core.review;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import playlog.PlayCoreLogger;
import playservice.ServiceConnector;

public class ReviewServiceClient {
    static final String STORE = "com.android.vending";
    public static final PlayCoreLogger logger = new PlayCoreLogger("ReviewService");
    /** The connector, or null when no Play Store is installed. */
    public final ServiceConnector connector;
    /** This app's package name. */
    public final String packageName;

    public ReviewServiceClient(Context context) {
        packageName = context.getPackageName();
        connector = storeInstalled(context)
                ? new ServiceConnector(context, logger, new Intent(ReviewService.ACTION).setPackage(STORE)) : null;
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
