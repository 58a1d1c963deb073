package com.braranix.ffsensitivities.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.components.CustomItemView;
import com.google.android.play.core.review.ReviewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;
    private final AboutFragment about = new AboutFragment();

    /**
     * Hosts the fragment in a plain activity inside a container with id 1; idling runs the
     * transaction so the views exist before the test looks them up.
     */
    private void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(1);
        activity.setContentView(container);
        activity.show(1, about);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void bindsTheRowsAndShowsTheVersion() {
        host();
        CustomItemView version = activity.findViewById(R.id.version_app);
        TextView subtitle = (TextView) version.getChildAt(1);
        // The subtitle is "v" + versionName + "(" + versionCode + ")" with no space, e.g.
        // v1.3.9(50); the mail body below uses "v1.3.9 (50)" with a space.
        assertEquals("v1.3.9(50)", subtitle.getText().toString());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("Version", ((TextView) version.getChildAt(0)).getText().toString());
    }

    @Test
    public void supportMailGoesThroughAChooserOrToastsWithoutAMailApp() {
        host();
        click(R.id.emailSupport);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(app.getString(R.string.bug_report_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body starts with three newlines, leaving blank lines above the app and device info.
        assertTrue(text, text.startsWith("\n\n\nApp Info:\nFF Sensitivities\ncom.braranix.ffsensitivities\n"
                + "App Version: v1.3.9 (50)\nBuild Type: release\n\nDevice Info:\nManufacturer: "));
        assertTrue(text, text.endsWith("\nConnection Type: 2G"));

        // With activity checking on, an intent nothing resolves makes startActivity fail, as on a
        // device with no mail app; the fragment must catch that and show a toast.
        shadowOf(app).checkActivities(true);
        click(R.id.emailSupport);
        assertEquals("No e-mail app is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewInfoIsKeptWithTheStoreAndRatingLaunchesTheFlowOnlyThen() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the store package and binding its review service lets the review request
        // succeed.
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "ReviewService"), new ReviewService(app));
        host();
        click(R.id.rate_app);
        // The first click comes before reviewInfo has arrived, so nothing may start yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The request completes off the main thread; this polls up to 200 × 10 ms = 2 s, idling
        // the looper so the result callback can run.
        for (int i = 0; i < 200 && about.reviewInfo == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(about.reviewInfo);
        click(R.id.rate_app);
        Intent flow = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.braranix.ffsensitivities"), flow.getData());
    }

    @Test
    public void withoutTheStoreTheReviewRequestFailsWithPlayStoreNotFound() {
        host();
        // Without the store the request fails during host() and is logged under tag AboutFragment;
        // reviewInfo stays null, so rating starts nothing.
        assertNull(about.reviewInfo);
        Throwable failure = ShadowLog.getLogsForTag("AboutFragment").get(0).throwable;
        assertEquals("Review Error(-1): The Play Store app is either not installed or not the official version."
                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/"
                + "ReviewErrorCode.html#PLAY_STORE_NOT_FOUND)", failure.getMessage());
        click(R.id.rate_app);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void developerPageOpensInTheStoreElseOnTheWeb() {
        host();
        click(R.id.learn_more);
        // Without activity checking every intent resolves, so the market URI is tried first and
        // used.
        assertEquals(Uri.parse("market://dev?id=YOUR_DEVELOPER_ID"), shadowOf(activity).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on only the web URI resolves, because only it has a registered handler, so
        // the fragment falls back to it.
        shadowOf(app).checkActivities(true);
        click(R.id.learn_more);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void infoRowsShowTheirTexts() {
        host();
        // rows and texts are paired by index and must stay the same length.
        int[] rows = {R.id.the_app_note, R.id.terms_of_service, R.id.special_thanks, R.id.feedback, R.id.privacy_policy};
        int[] texts = {R.string.the_app_note_text, R.string.terms_of_service_text, R.string.special_thanks_text, R.string.feedback_text, R.string.privacy_policy_text};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertEquals(app.getString(texts[i]),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void aMissingRowIsNamed() {
        LayoutInflater real = LayoutInflater.from(app);
        // Removes the feedback row from every inflated layout, so view binding meets a missing
        // required view.
        LayoutInflater withoutFeedback = new LayoutInflater(app) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                // Returns itself so the inflater the fragment clones still strips the row.
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                ViewGroup view = (ViewGroup) real.inflate(resource, root, attachToRoot);
                view.removeView(view.findViewById(R.id.feedback));
                return view;
            }
        };
        try {
            about.onCreateView(withoutFeedback, null, null);
            throw new AssertionError("no error");
        } catch (NullPointerException e) {
            // The binding throws a NullPointerException that names the missing id in full.
            assertEquals("Missing required view with ID: com.braranix.ffsensitivities:id/feedback", e.getMessage());
        }
    }
}
