package bindings;

import android.view.View;

import com.braranix.ffsensitivities.ui.components.CustomSwitchView;

/**
 * The Tools screen's views: its root and the overlay switch.
 */
public final class FragmentToolsBinding {
    /**
     * Stored as given and never read here.
     */
    public final int kind;
    public final View root;
    public final CustomSwitchView overlaySwitch;

    public FragmentToolsBinding(int kind, View root, CustomSwitchView overlaySwitch) {
        this.kind = kind;
        this.root = root;
        this.overlaySwitch = overlaySwitch;
    }
}
