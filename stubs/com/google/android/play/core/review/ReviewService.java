// Stand-in for the Play Store's in-app review service: answers every request with an intent to the app's store page.
package com.google.android.play.core.review;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ResultReceiver;

public class ReviewService extends Binder implements IInterface {
    /** The action the store's service is bound with. */
    public static final String ACTION = "com.android.vending.review.BIND";
    private static final String DESCRIPTOR = "com.google.android.play.core.review.ReviewService";
    private final Context context;

    public ReviewService(Context context) {
        this.context = context;
        attachInterface(this, DESCRIPTOR);
    }

    /** The service behind a bound binder, or null when the binder is not one. */
    public static ReviewService asInterface(IBinder binder) {
        return binder == null ? null : (ReviewService) binder.queryLocalInterface(DESCRIPTOR);
    }

    /** Answers with code 0 and the confirmation intent under "confirmation_intent". */
    public void requestInAppReview(String packageName, ResultReceiver callback) {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle answer = new Bundle();
        answer.putParcelable("confirmation_intent",
                PendingIntent.getActivity(context, 0, page, PendingIntent.FLAG_IMMUTABLE));
        callback.send(0, answer);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
