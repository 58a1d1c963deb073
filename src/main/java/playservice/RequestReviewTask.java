package playservice;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewService;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewServiceClient;

import tasks.TaskCompletion;

/**
 * Asks the bound review service for review info for this app; the answer completes the task with a
 * ReviewInfo holding the service's confirmation intent, or with the error.
 */
public class RequestReviewTask implements Runnable {
    private final ReviewServiceClient reviewService;
    private final TaskCompletion failure;
    private final TaskCompletion result;

    public RequestReviewTask(ReviewServiceClient reviewService, TaskCompletion failure, TaskCompletion result) {
        this.reviewService = reviewService;
        this.failure = failure;
        this.result = result;
    }

    @Override
    public void run() {
        ServiceConnector connector = reviewService.connector;
        try {
            // A null interface takes the same failure path as a failed remote call.
            ReviewService remote = ReviewService.asInterface(connector.service);
            if (remote == null) {
                throw new RemoteException("The bound service is not the review service.");
            }
            // The receiver's handler delivers the answer on the connector's thread, where done()
            // must run.
            remote.requestInAppReview(reviewService.packageName, new ResultReceiver(connector.getHandler()) {
                @Override
                protected void onReceiveResult(int code, Bundle data) {
                    ReviewServiceClient.logger.info("onGetLaunchReviewFlowInfo");
                    PendingIntent intent = data == null ? null : data.getParcelable("confirmation_intent");
                    // Only code 0 with a confirmation intent succeeds; any other answer fails with
                    // status -100 and the code in its message.
                    if (code == 0 && intent != null) {
                        result.setResult(new ReviewInfo(intent));
                    } else {
                        failure.setException(new ReviewException(new Status(-100, "Review Error(" + code + ")", null, null)));
                    }
                    // Releases this call so the connector can unbind once no call is open.
                    connector.done(result);
                }
            });
        } catch (RemoteException | RuntimeException e) {
            // A failed call must release the connector too, or it stays bound.
            failure.setException(e);
            connector.done(result);
        }
    }
}
