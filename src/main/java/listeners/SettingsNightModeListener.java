/*
 * Applies the theme choice from a radio group with auto, light and night buttons. The mode goes to
 * AppCompatDelegate.setDefaultNightMode for the whole app. Then the checked button id and a mode
 * number are saved under "checkedButton" and "nightMode", and the settings fragment is told
 * through onSettingsChanged.
 */
package listeners;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import prefs.PreferenceHelper;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.fragment.SettingsFragment;

public final class SettingsNightModeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SettingsNightModeListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SettingsFragment settingsFragment = this.fragment;
        settingsFragment.getClass();
        switch (i) {
            // This button passes -1 to AppCompatDelegate.setDefaultNightMode but saves 0 as nightMode. The other two save the same
            // value they pass.
            case R.id.radio_auto -> {
                AppCompatDelegate.setDefaultNightMode(-1);
                PreferenceHelper.putInt(settingsFragment.requireContext(), "checkedButton", R.id.radio_auto);
                PreferenceHelper.putInt(settingsFragment.requireContext(), "nightMode", 0);
                settingsFragment.onSettingsChanged();
            }
            case R.id.radio_light -> {
                // Values 1 and 2 are AppCompatDelegate's MODE_NIGHT_NO and MODE_NIGHT_YES; the -1
                // above is MODE_NIGHT_FOLLOW_SYSTEM.
                AppCompatDelegate.setDefaultNightMode(1);
                PreferenceHelper.putInt(settingsFragment.requireContext(), "checkedButton", R.id.radio_light);
                PreferenceHelper.putInt(settingsFragment.requireContext(), "nightMode", 1);
                settingsFragment.onSettingsChanged();
            }
            case R.id.radio_night -> {
                AppCompatDelegate.setDefaultNightMode(2);
                PreferenceHelper.putInt(settingsFragment.requireContext(), "checkedButton", R.id.radio_night);
                PreferenceHelper.putInt(settingsFragment.requireContext(), "nightMode", 2);
                settingsFragment.onSettingsChanged();
            }
            // Any other id, such as -1 from a cleared group, changes nothing and saves nothing.
            default -> {
            }
        }
    }
}
