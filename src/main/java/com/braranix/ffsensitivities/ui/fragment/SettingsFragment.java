package com.braranix.ffsensitivities.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.components.CustomSwitchView;

import listeners.SettingsNightModeListener;
import listeners.SwitchCheckListener;

import prefs.PreferenceHelper;

/**
 * Night mode (follow system, light, dark) and one switch, both restored from the saved settings.
 */
public class SettingsFragment extends Fragment {
    /**
     * Null until onCreateView has run.
     */
    public CustomSwitchView switchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The saved value is a view id, so renaming the radio ids in the layout loses saved
        // choices.
        RadioGroup group = view.findViewById(R.id.radio_group);
        switchView = view.findViewById(R.id.settings_switch);
        // Restored before the listeners are set, so restoring saves and applies nothing.
        group.check(PreferenceHelper.getInt(requireContext(), "checkedButton", R.id.radio_auto));
        switchView.setChecked(PreferenceHelper.getBoolean(requireContext(), "switchChecked", false));
        group.setOnCheckedChangeListener(new SettingsNightModeListener(this));
        switchView.setOnCheckedChangeListener(new SwitchCheckListener(this, 0));
        return view;
    }

    /** Saves the switch; the night-mode listener has saved the radio buttons itself. */
    public void onSettingsChanged() {
        // Read from the switch itself, so the saved value matches what is shown.
        PreferenceHelper.putBoolean(requireContext(), "switchChecked", switchView.isChecked());
    }
}
