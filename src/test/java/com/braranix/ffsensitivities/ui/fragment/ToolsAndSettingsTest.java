package com.braranix.ffsensitivities.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braranix.ffsensitivities.R;
import com.google.android.material.chip.Chip;

import core.OverlayService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ToolsAndSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
    private AppCompatActivity activity;

    private <T extends Fragment> T host(T fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(1);
        activity.setContentView(container);
        activity.show(1, fragment);
        return fragment;
    }

    private String nextService() {
        return shadowOf(app).getNextStartedService().getComponent().getClassName();
    }

    private List<View> views() {
        // The overlay is added through the application's WindowManager, so its view list shows
        // when the overlay is added and removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    @Test
    public void withPermissionTheSwitchRunsTheOverlayAndStopsIt() {
        // The overlay permission is static shadow state, so each test sets it explicitly.
        ShadowSettings.setCanDrawOverlays(true);
        ToolsFragment tools = host(new ToolsFragment());
        tools.switchView.setChecked(true);
        assertEquals(OverlayService.class.getName(), nextService());

        int before = views().size();
        ServiceController<OverlayService> service = Robolectric.buildService(OverlayService.class).create();
        // Creating the service adds one view at the end of the list, which is why index "before"
        // finds it.
        View overlay = views().get(before);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);
        service.destroy();
        assertFalse(views().contains(overlay));

        // Unchecking the switch must stop the same service class.
        tools.switchView.setChecked(false);
        assertEquals(OverlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withoutPermissionItAsksAndStartsOnceGranted() {
        ShadowSettings.setCanDrawOverlays(false);
        ToolsFragment tools = host(new ToolsFragment());
        tools.switchView.setChecked(true);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:com.braranix.ffsensitivities", asked.getDataString());
        // Without permission the switch opens this package's overlay permission screen and starts
        // no service.
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // The result is RESULT_CANCELED, yet the service starts: the fragment checks the
        // permission again rather than the result code.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals(OverlayService.class.getName(), nextService());
    }

    @Test
    public void eachNightModeButtonAppliesAndSavesItsMode() {
        host(new SettingsFragment());
        RadioGroup group = activity.findViewById(R.id.radio_group);
        UiModeManager ui = app.getSystemService(UiModeManager.class);
        // Each row holds the button id, the saved nightMode value and the expected UiModeManager
        // mode: 2 → YES, 1 → NO, 0 → AUTO.
        int[][] cases = {{R.id.radio_night, 2, UiModeManager.MODE_NIGHT_YES},
                {R.id.radio_light, 1, UiModeManager.MODE_NIGHT_NO}, {R.id.radio_auto, 0, UiModeManager.MODE_NIGHT_AUTO}};
        for (int[] c : cases) {
            group.check(c[0]);
            assertEquals(c[2], shadowOf(ui).getApplicationNightMode());
            assertEquals(c[0], prefs.getInt("checkedButton", 0));
            // The default is -5 so that a missing key cannot match any expected value.
            assertEquals(c[1], prefs.getInt("nightMode", -5));
        }
        // An unknown id falls back to auto mode and saves radio_auto's id.
        group.check(12345);
        assertEquals(UiModeManager.MODE_NIGHT_AUTO, shadowOf(ui).getApplicationNightMode());
        assertEquals(R.id.radio_auto, prefs.getInt("checkedButton", 0));
    }

    @Test
    public void theSettingsAreRestored() {
        SettingsFragment settings = host(new SettingsFragment());
        assertFalse(settings.switchView.isChecked());
        settings.switchView.setChecked(true);
        ((RadioGroup) activity.findViewById(R.id.radio_group)).check(R.id.radio_light);

        // A fresh fragment must restore both the switch and the radio choice from the preferences
        // the first one wrote.
        SettingsFragment again = host(new SettingsFragment());
        assertTrue(again.switchView.isChecked());
        assertEquals(R.id.radio_light, ((RadioGroup) activity.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
    }

    @Test
    public void theChipForwardsCheckedChanges() {
        Chip chip = new Chip(app);
        boolean[] seen = {false};
        chip.setOnCheckedChangeListener((button, checked) -> seen[0] = checked);
        chip.setChecked(true);
        assertTrue(seen[0]);
    }
}
