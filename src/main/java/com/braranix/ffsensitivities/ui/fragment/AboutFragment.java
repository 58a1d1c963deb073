/*
 * Shows an About screen whose rows each get a handler, and starts an in-app review request as soon
 * as the fragment is created. onCreate builds a ReviewManager from the application context. It
 * then either posts a request through the service connector's handler or, when there is no
 * connector, builds an already-failed task holding a ReviewException; in both cases a
 * SessionEncoder tagged 19 receives the outcome. onCreateView checks all nine rows before wrapping
 * them in the binding field, which onViewCreated reads to attach listeners and which onDestroyView
 * clears.
 */
package com.braranix.ffsensitivities.ui.fragment;

import callbacks.SessionEncoder;

import playlog.PlayCoreLogger;

import playservice.RequestReviewTask;
import playservice.ServiceConnector;
import playservice.ServiceTaskRunnable;

import playerrors.ReviewErrorMessages;

import binding.ExceptionHandler;

import touch.TapCounterTouchListener;

import listeners.FragmentClickListener;

import text.TextUtil;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import views.ViewFinder;

import tasks.PendingTask;
import tasks.TaskCompletion;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.components.CustomItemView;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewServiceClient;

import java.util.HashMap;
import java.util.Locale;

public class AboutFragment extends Fragment {
    /**
     * Set only in onCreateView and nulled in onDestroyView, so it holds views only while the
     * fragment's view exists.
     */
    public ExceptionHandler binding;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    // Starts an in-app review request; the result is handed to a callback.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireActivity();
        Context applicationContext = context.getApplicationContext();
        // The application context outlives the activity; the activity itself is used only when
        // getApplicationContext returns null.
        Context appContext = applicationContext != null ? applicationContext : context;
        Object[] logArgs = new Object[1];
        ReviewServiceClient reviewService = new ReviewServiceClient(appContext);
        // Stores the new ReviewManager in the field and reads back the same client through its
        // reviewService field, whose package name is logged next.
        ReviewServiceClient manager = (this.reviewManager = new ReviewManager(reviewService)).reviewService;
        logArgs[0] = manager.packageName;
        PlayCoreLogger logger = ReviewServiceClient.logger;
        logger.info("requestInAppReview (%s)", logArgs);
        ServiceConnector service = manager.connector;
        PendingTask task;
        // A null connector is treated as the Play Store being unavailable, so no request is posted
        // and a failed task is built instead.
        if (service == null) {
            Object[] noArgs = new Object[0];
            // The message is built only when ERROR is enabled for the "PlayCore" tag.
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            // The code -1 is used both for the message lookup and for the Status; when the
            // messages map has no entry for -1 the detail is empty, giving "Review Error(-1): ".
            Integer errorCode = -1;
            HashMap messages = ReviewErrorMessages.messages;
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(errorCode) ? ""
                    : TextUtil.concat((String) messages.get(errorCode),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    ReviewErrorMessages.names.get(errorCode), ")"));
            Status status = new Status(-1, message, null, null);
            // Tasks.forException returns a task that is already complete with the exception, so
            // the listener added below still runs, taking the failure path.
            task = com.google.android.gms.tasks.Tasks.forException(new com.google.android.play.core.review.ReviewException(status));
        } else {
            // The same TaskCompletion is passed twice to both RequestReviewTask and
            // ServiceTaskRunnable, and its task field is the one the listener is attached to
            // below.
            TaskCompletion completion = new TaskCompletion();
            RequestReviewTask request = new RequestReviewTask(manager, completion, completion);
            ServiceTaskRunnable runnable = new ServiceTaskRunnable(service, completion, completion, request);
            // Handler.post queues the runnable on the handler's thread, so onCreate returns
            // without waiting for the request.
            service.getHandler().post(runnable);
            task = completion.task;
        }
        // Both branches leave task set, so this one listener covers both the success and the
        // failure path.
        task.addListener(new SessionEncoder(this, 19));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        // checked always holds the ID currently being looked up, so the exception names the first
        // missing view; if feedback is absent, the chain exits with checked equal to
        // R.id.feedback.
        int checked = R.id.emailSupport;
        CustomItemView emailSupportView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.emailSupport);
        if (emailSupportView != null) {
            checked = R.id.feedback;
            CustomItemView feedbackView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.feedback);
            if (feedbackView != null) {
                checked = R.id.learn_more;
                CustomItemView learnMoreView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.learn_more);
                if (learnMoreView != null) {
                    checked = R.id.privacy_policy;
                    CustomItemView privacyPolicyView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.privacy_policy);
                    if (privacyPolicyView != null) {
                        checked = R.id.rate_app;
                        CustomItemView rateAppView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.rate_app);
                        if (rateAppView != null) {
                            checked = R.id.special_thanks;
                            CustomItemView specialThanksView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.special_thanks);
                            if (specialThanksView != null) {
                                checked = R.id.terms_of_service;
                                CustomItemView termsOfServiceView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.terms_of_service);
                                if (termsOfServiceView != null) {
                                    checked = R.id.the_app_note;
                                    CustomItemView theAppNoteView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.the_app_note);
                                    if (theAppNoteView != null) {
                                        checked = R.id.version_app;
                                        CustomItemView versionAppView = (CustomItemView) ViewFinder.findChildViewById(root, R.id.version_app);
                                        if (versionAppView != null) {
                                            // The root is cast to LinearLayout, so
                                            // fragment_about's root view must be one.
                                            LinearLayout layout = (LinearLayout) root;
                                            this.binding = new ExceptionHandler(layout, emailSupportView, feedbackView, learnMoreView, privacyPolicyView, rateAppView, specialThanksView, termsOfServiceView, theAppNoteView, versionAppView);
                                            return layout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(checked)));
    }

    /**
     * Drops the binding with the view, so after this point every binding access in onViewCreated would throw.
     */
    @Override
    public final void onDestroyView() {
        this.mCalled = true;
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view) {
        // Each clickable row gets a FragmentClickListener with its own code, 0 through 7 used once
        // each but not in row order (rateApp is 1, privacyPolicy is 7); versionApp gets none.
        this.binding.emailSupport.setOnClickListener(new FragmentClickListener(this, 0));
        this.binding.privacyPolicy.setOnClickListener(new FragmentClickListener(this, 7));
        this.binding.learnMore.setOnClickListener(new FragmentClickListener(this, 2));
        this.binding.theAppNote.setOnClickListener(new FragmentClickListener(this, 3));
        this.binding.termsOfService.setOnClickListener(new FragmentClickListener(this, 4));
        this.binding.specialThanks.setOnClickListener(new FragmentClickListener(this, 5));
        this.binding.feedback.setOnClickListener(new FragmentClickListener(this, 6));
        this.binding.rateApp.setOnClickListener(new FragmentClickListener(this, 1));
        // The version subtitle is a fixed string set here on every view creation.
        this.binding.versionApp.setSubtitleText("v1.3.9(50)");
        View versionAppView = this.binding.versionApp;
        TapCounterTouchListener touchListener = new TapCounterTouchListener();
        // Count and last-tap time start at zero for each new view, so taps never carry over from
        // an earlier view.
        touchListener.tapCount = 0;
        touchListener.lastTapTime = 0L;
        versionAppView.setOnTouchListener(touchListener);
        // Only a touch listener is set on this row, and setOnClickListener is what makes the other
        // rows clickable, so clickable and focusable are set explicitly.
        this.binding.versionApp.setClickable(true);
        this.binding.versionApp.setFocusable(true);
    }
}
