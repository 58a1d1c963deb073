package listeners;

import android.widget.RadioGroup;

import androidx.appcompat.app.p_2;

import prefs.PreferenceHelper;

import com.braranix.ffsensitivities.ui.fragment.SettingsFragment;

/**
 * Each radio button sets a night mode and saves both the checked button id and the mode, then
 * notifies the fragment.
 */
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
            // This button passes -1 to p_2.p but saves 0 as nightMode. The other two save the same
            // value they pass.
            case 2131296822 -> {
                p_2.p(-1);
                PreferenceHelper.putInt(settingsFragment.G(), "checkedButton", 2131296822);
                PreferenceHelper.putInt(settingsFragment.G(), "nightMode", 0);
                settingsFragment.onSettingsChanged();
            }
            case 2131296824 -> {
                p_2.p(1);
                PreferenceHelper.putInt(settingsFragment.G(), "checkedButton", 2131296824);
                PreferenceHelper.putInt(settingsFragment.G(), "nightMode", 1);
                settingsFragment.onSettingsChanged();
            }
            case 2131296825 -> {
                p_2.p(2);
                PreferenceHelper.putInt(settingsFragment.G(), "checkedButton", 2131296825);
                PreferenceHelper.putInt(settingsFragment.G(), "nightMode", 2);
                settingsFragment.onSettingsChanged();
            }
            // Unknown ids change nothing and are not saved.
            default -> {
            }
        }
    }
}
