package actions;

import com.braranix.ffsensitivities.ui.fragment.DevicesFragment;

import dialogs.InfoDialog;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Shows a device's sensitivities; runs once the interstitial before them is closed, or at once without one.
 */
public final class DismissAction implements Runnable {
    public final DevicesFragment fragment;
    public final JSONObject device;

    public DismissAction(DevicesFragment fragment, JSONObject device) {
        this.fragment = fragment;
        this.device = device;
    }

    @Override
    public void run() {
        // Missing brand or name fields do not throw, since optString falls back to its default.
        // Brand and name are always joined by one space.
        StringBuilder text = new StringBuilder(device.optString("brand")).append(' ').append(device.optString("name"));
        JSONObject sensitivities = device.optJSONObject("sensitivities");
        // If sensitivities is missing or is not an object, only the brand and name line is shown.
        if (sensitivities != null) {
            text.append('\n');
            for (Iterator<String> names = sensitivities.keys(); names.hasNext(); ) {
                String name = names.next();
                // Each entry gets its own line as name: value. Order follows the iteration order
                // of keys().
                text.append('\n').append(name).append(": ").append(sensitivities.opt(name));
            }
        }
        // requireContext throws IllegalStateException if the fragment is not attached when this
        // runs.
        new InfoDialog(fragment.requireContext(), text.toString()).show();
    }
}
