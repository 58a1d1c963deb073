package com.braranix.ffsensitivities.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.braranix.ffsensitivities.MyApplication;
import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.fragment.WelcomeFragment;
import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Creates, starts and resumes the activity, then idles the main looper so posted navigation
     * work has run before any assertion.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsOnWelcomeWithTheBarTheAdAndTheSavedNightMode() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the value is stored before app.onCreate() below reads
        // it; nightMode 2 must map to MODE_NIGHT_YES.
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("nightMode", 2).commit();
        // The field is static and outlives a test, so it is cleared here; a non-null value
        // afterwards then proves onCreate loaded a new ad.
        MyApplication.interstitialAd = null;
        // The application was created before the preference was written, so onCreate runs again to
        // pick the value up.
        app.onCreate();
        MainActivity activity = start();

        assertNotNull(MyApplication.interstitialAd);
        assertEquals(UiModeManager.MODE_NIGHT_YES,
                shadowOf(activity.getSystemService(UiModeManager.class)).getApplicationNightMode());
        assertTrue(activity.shownIn(R.id.nav_host) instanceof WelcomeFragment);
        assertEquals(View.GONE, activity.progressIndicator.getVisibility());
        assertNotNull(activity.getSupportActionBar());
        NavigationBarView bar = activity.findViewById(R.id.bottom_navigation);
        assertEquals(4, bar.getChildCount());
        assertEquals("Devices", ((TextView) bar.getChildAt(0)).getText().toString());
        assertEquals("About", ((TextView) bar.getChildAt(3)).getText().toString());
    }

    @Test
    public void startButtonShowsTheDevicesDestination() {
        MainActivity activity = start();
        activity.findViewById(R.id.start_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.devicesFragment, activity.navController.currentNode().getId());
        // The start button passes an empty model, which lists every device with no brand filter.
        assertEquals("", activity.navController.currentNode().getDefaultArguments().getString("model"));
        assertTrue(activity.findViewById(R.id.bottom_navigation).findViewById(R.id.devicesFragment).isSelected());
    }

    @Test
    public void eachLinkOpensItsDialogWithTheAssetText() {
        MainActivity activity = start();
        TextView links = activity.findViewById(R.id.terms_text);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // The terms text carries exactly two links, in order: terms first, then privacy.
        assertEquals(2, spans.length);
        String[] titles = {"Terms of Service", "Privacy Policy"};
        String[] bodies = {"gives no guarantee", "device's name"};
        for (int i = 0; i < 2; i++) {
            ClickableSpan span = spans[i];
            assertEquals(titles[i], text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            span.onClick(links);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
            String message = shadowOf(dialog).getMessage().toString();
            assertTrue(message.contains(bodies[i]));
            // The dialog shows only the asset body and must not repeat the link title.
            assertFalse(message.contains(titles[i]));
        }
    }

    @Test
    public void aBarItemShowsItsScreenInPlaceOfWelcome() {
        MainActivity activity = start();
        WelcomeFragment welcome = (WelcomeFragment) activity.shownIn(R.id.nav_host);
        activity.findViewById(R.id.bottom_navigation).findViewById(R.id.toolsFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.toolsFragment, activity.navController.currentNode().getId());
        assertTrue(activity.findViewById(R.id.toolsFragment).isSelected());
        // Leaving welcome destroys its view: the binding is cleared, and mCalled shows the super
        // lifecycle call was made.
        assertNull(welcome.binding);
        assertTrue(welcome.mCalled);
    }
}
