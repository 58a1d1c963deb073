// Stand-in for Play Core's ReviewManager: launching the review flow sends the review info's intent.
package com.google.android.play.core.review;

import android.app.Activity;
import android.app.PendingIntent;

import tasks.DefaultTask;
import tasks.PendingTask;

public class ReviewManager {
    public final ReviewServiceClient reviewService;

    public ReviewManager(ReviewServiceClient reviewService) {
        this.reviewService = reviewService;
    }

    /** A task completed once the flow was started, or failed when it could not be. */
    public PendingTask<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        DefaultTask<Void> task = new DefaultTask<>();
        try {
            info.intent.send();
            task.setResult(null);
        } catch (PendingIntent.CanceledException e) {
            task.setException(e);
        }
        return task;
    }
}
