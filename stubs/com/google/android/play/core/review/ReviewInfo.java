// Stand-in for Play Core's ReviewInfo: the review service's answer, holding the intent that shows the review flow.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public class ReviewInfo {
    public final PendingIntent intent;

    public ReviewInfo(PendingIntent intent) {
        this.intent = intent;
    }
}
