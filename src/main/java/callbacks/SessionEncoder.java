package callbacks;

import android.app.AlertDialog;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import actions.DismissAction;

import app.consent.ConsentClickListener;

import com.braranix.ffsensitivities.MyApplication;
import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.MainActivity;
import com.braranix.ffsensitivities.ui.fragment.AboutFragment;
import com.braranix.ffsensitivities.ui.fragment.DevicesFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;

import listeners.DevicesAdCallback;

import org.json.JSONObject;

import prefs.PreferenceHelper;

import tasks.CompletionListener;

/**
 * Hands a result to the screen that waits for it; kind 19: the About screen's review info (a finished task); kind 20:
 * the Devices screen's loaded flag (false: loading, true: the list is filled).
 */
public final class SessionEncoder implements CompletionListener, Observer {
    public final Object owner;
    public final int kind;

    public SessionEncoder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Whatever the kind, owner is cast to AboutFragment here. Register this only with kind 19 on
     * the About screen.
     */
    @Override
    public void onComplete(Task<?> task) {
        // On failure reviewInfo is left as it was.
        if (task.isSuccessful()) {
            ((AboutFragment) owner).reviewInfo = (ReviewInfo) task.getResult();
        } else {
            Log.w("AboutFragment", "Review info request failed", task.getException());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object loaded) {
        DevicesFragment fragment = (DevicesFragment) owner;
        if (!(Boolean) loaded) {
            fragment.showLoading();
            return;
        }
        // progressListener must be the MainActivity. Its indicator may be null, so it is checked.
        View progress = ((MainActivity) fragment.progressListener).progressIndicator;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) fragment.binding.secondView;
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        // The unchecked cast fails only when an element that is not a JSONObject is read.
        ArrayList<JSONObject> devices = (ArrayList<JSONObject>) fragment.devicesModel.c;
        ArrayList<String> names = new ArrayList<>();
        boolean listed = false;
        for (JSONObject device : devices) {
            // A missing brand or name gives an empty string, so a missing brand yields a name with
            // a leading space.
            names.add(device.optString("brand") + " " + device.optString("name"));
            // The model counts as listed when any name matches Build.MODEL, ignoring case. The
            // manufacturer is never compared.
            listed |= Build.MODEL.equalsIgnoreCase(device.optString("name"));
        }
        RecyclerView list = (RecyclerView) fragment.binding.firstView;
        list.setAdapter(new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_list_item_1, names));
        // position indexes devices and names alike, since both are filled in the same loop order.
        list.setOnItemClickListener((parent, view, position, id) -> open(fragment, devices.get(position)));
        list.setVisibility(View.VISIBLE);
        AppCompatActivity activity = fragment.requireActivity();
        // Asks only for an unlisted model not yet requested. With no saved flag, the default false
        // lets the dialog show.
        if (!listed && !PreferenceHelper.getBoolean(activity, "sensitivities_is_requested", false)) {
            // The request text is the manufacturer, a space, then the model, e.g. "X Y".
            StringBuffer text = new StringBuffer(Build.MANUFACTURER).append(' ').append(Build.MODEL);
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.request_sensitivities, Build.MODEL))
                    .setPositiveButton(R.string.request, new ConsentClickListener(text, activity))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /** Shows a device's sensitivities, after the preloaded interstitial when there is one. */
    private static void open(DevicesFragment fragment, JSONObject device) {
        // Both paths end in the same action.
        DismissAction action = new DismissAction(fragment, device);
        InterstitialAd ad = MyApplication.interstitialAd;
        // No ad is preloaded, so the device opens at once.
        if (ad == null) {
            action.run();
            return;
        }
        // The callback is set before show, so no full-screen event is missed.
        ad.setFullScreenContentCallback(new DevicesAdCallback(fragment, action));
        ad.show(fragment.requireActivity());
    }
}
