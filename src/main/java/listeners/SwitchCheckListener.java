/*
 * Shares one checked-change listener among three uses, chosen by kind. The owner is cast to the
 * type that kind needs, so kind and owner must match or a ClassCastException follows. Kind 0 tells
 * a SettingsFragment that a setting changed, and kind 1 starts or stops OverlayService. Any other
 * kind forwards the event to the Chip's own listener.
 */
package listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.braranix.ffsensitivities.ui.fragment.SettingsFragment;
import com.braranix.ffsensitivities.ui.fragment.ToolsFragment;
import com.google.android.material.chip.Chip;

import core.OverlayService;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public SwitchCheckListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        switch (this.kind) {
            case 0 -> {
                ((SettingsFragment) this.owner).onSettingsChanged();
                Log.d("CustomSwitchView", "Switch checked: " + z);
            }
            case 1 -> {
                ToolsFragment toolsFragment = (ToolsFragment) this.owner;
                if (z) {
                    toolsFragment.startOverlayService();
                } else {
                    toolsFragment.getClass();
                    Intent intent = new Intent(toolsFragment.requireContext(), OverlayService.class);
                    toolsFragment.requireContext().stopService(intent);
                }
            }
            default -> {
                // The Chip's listener field is read at each event, so one set or cleared later
                // takes effect. When none is set, the event is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) this.owner).onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(button, z);
                }
            }
        }
    }
}
