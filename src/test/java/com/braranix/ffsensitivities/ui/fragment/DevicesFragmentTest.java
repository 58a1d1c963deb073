package com.braranix.ffsensitivities.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braranix.ffsensitivities.MyApplication;
import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.MainActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dialogs.InfoDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.FileServer;

@RunWith(RobolectricTestRunner.class)
public class DevicesFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;
    private MainActivity activity;

    @Before
    public void serve() throws Exception {
        // Nokia has no sensitivities and Samsung has two, so the dialogs below cover both cases.
        Files.writeString(folder.getRoot().toPath().resolve("devices.json"), "[{\"brand\":\"Nokia\",\"name\":\"X10\"},"
                + "{\"brand\":\"Samsung\",\"name\":\"S1\",\"sensitivities\":{\"General\":91,\"Red Dot\":80}}]");
        // Port 0 lets the server choose a free port; the URL is built from the port it reports.
        server = new FileServer(folder.getRoot(), 0);
        MyApplication.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        // serverUrl is static and must be set before the activity is built, or the download will
        // not reach this server.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Stops the server so its port and thread do not carry over into the next test.
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 × 10 ms = 5 s, idling the main looper each round so background results
        // are delivered; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private DevicesFragment open(String model) throws InterruptedException {
        Bundle arguments = new Bundle();
        arguments.putString("model", model);
        activity.navController.navigate(R.id.devicesFragment, arguments, null);
        DevicesFragment fragment = (DevicesFragment) activity.shownIn(R.id.nav_host);
        // Loading is finished when firstView is visible; secondView must then be gone with no
        // animation left, and the progress indicator hidden.
        waitFor(() -> ((View) fragment.binding.firstView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((View) fragment.binding.secondView).getVisibility());
        assertNull(((View) fragment.binding.secondView).getAnimation());
        assertEquals(View.GONE, activity.progressIndicator.getVisibility());
        return fragment;
    }

    private static String shown(DevicesFragment fragment) {
        ListAdapter adapter = ((RecyclerView) fragment.binding.firstView).getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.append(adapter.getItem(i)).append(';');
        }
        return names.toString();
    }

    private static String tap(DevicesFragment fragment, int position) {
        ((RecyclerView) fragment.binding.firstView).performItemClick(null, position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof InfoDialog);
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void onlineLoadShowsTheServedDevices() throws Exception {
        assertEquals("Nokia X10;Samsung S1;", shown(open("")));
    }

    @Test
    public void aBrandFilters() throws Exception {
        // The brand filter ignores case: "samsung" matches "Samsung".
        assertEquals("Samsung S1;", shown(open("samsung")));
    }

    @Test
    public void offlineLoadShowsTheBundledDevices() throws Exception {
        // With no active network the download is skipped; the bundled list differs from the served
        // one, so the result shows which source was used.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("Motorola Moto G60;", shown(open("Motorola")));
    }

    @Test
    public void aFailedDownloadFallsBackToTheBundledDevices() throws Exception {
        // With the file gone the server request fails, and the fragment must fall back to the
        // bundled list.
        Files.delete(folder.getRoot().toPath().resolve("devices.json"));
        assertEquals("Xiaomi Redmi Note 10;Xiaomi Poco X3;", shown(open("Xiaomi")));
    }

    @Test
    public void refusesAnActivityWithoutAProgressIndicator() {
        AppCompatActivity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // DevicesFragment requires its host to implement ProgressIndicatorListener and throws when
        // attached to any other activity.
        RuntimeException e = assertThrows(RuntimeException.class, () -> other.show(android.R.id.content, new DevicesFragment()));
        assertTrue(e.getMessage().endsWith(" must implement ProgressIndicatorListener"));
    }

    @Test
    public void tappingADeviceShowsItsSensitivitiesAfterTheAd() throws Exception {
        DevicesFragment fragment = open("");
        InterstitialAd first = MyApplication.interstitialAd;
        assertNotNull(first);
        // Position 1 is Samsung; the message is the name, a blank line, then "key: value" lines in
        // the served order.
        assertEquals("Samsung S1\n\nGeneral: 91\nRed Dot: 80", tap(fragment, 1));
        // Shown: the ad was dropped; dismissed: a new one was loaded.
        assertNotNull(MyApplication.interstitialAd);
        assertNotSame(first, MyApplication.interstitialAd);

        // With no ad the dialog opens at once, and no new ad is loaded.
        MyApplication.interstitialAd = null;
        assertEquals("Nokia X10", tap(fragment, 0));
        assertNull(MyApplication.interstitialAd);
    }

    @Test
    public void anAdThatFailsToShowStillShowsTheSensitivities() throws Exception {
        DevicesFragment fragment = open("");
        InterstitialAd used = MyApplication.interstitialAd;
        // The ad is shown once beforehand with an empty callback, so the fragment's own attempt
        // fails; the dialog must still appear and the ad reference must stay the same.
        used.setFullScreenContentCallback(new FullScreenContentCallback() {
        });
        used.show(activity);
        assertEquals("Nokia X10", tap(fragment, 0));
        assertSame(used, MyApplication.interstitialAd);
    }

    @Test
    public void theConsentButtonSendsTheDeviceToTheServer() throws Exception {
        open("");
        // After loading, a consent dialog is the latest dialog shown.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File requests = new File(folder.getRoot(), "requests");
        // Waits first for the file to exist and then for its content, since the write can lag
        // behind the file's creation.
        waitFor(requests::exists);
        // The request body must be exactly manufacturer, a space, model and a newline.
        waitFor(() -> read(requests).equals(Build.MANUFACTURER + " " + Build.MODEL + "\n"));
        assertTrue(activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("sensitivities_is_requested", false));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
