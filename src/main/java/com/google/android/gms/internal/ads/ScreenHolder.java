package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.braranix.ffsensitivities.MyApplication;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Welcome screen's view binding: c holds the start button and d the text with the links. Kind 15 is the
 * Devices screen's model: c the list of devices (JSON objects with brand, name and sensitivities), d a live
 * data that is false while loading and true once c is filled.
 */
public final class ScreenHolder {
    public Object c;
    public Object d;

    public ScreenHolder(ConstraintLayout root, MaterialButton startButton, MaterialTextView bottomText) {
        this.c = startButton;
        this.d = bottomText;
    }

    /**
     * kind is not read; c starts empty and d holds no value until show sets TRUE.
     */
    public ScreenHolder(int kind) {
        this.c = new ArrayList<JSONObject>();
        this.d = new MutableLiveData();
    }

    /** Loads the devices of brand model ("" for all) from the server, off the main thread; a failed download loads the bundled ones. */
    public void downloadDevices(AppCompatActivity activity, String model) {
        // The handler posts to the main looper, so show always runs on the main thread, where
        // LiveData.setValue must be called.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONArray devices = null;
            // Malformed JSON counts as a failed download too and falls back to the bundled file.
            try (InputStream in = new URL(MyApplication.serverUrl + "devices.json").openStream()) {
                devices = new JSONArray(read(in));
            } catch (IOException | JSONException e) {
                Log.w("DevicesModel", "Download failed, showing the bundled devices", e);
            }
            // An effectively final copy, so the posted lambda can capture it.
            JSONArray downloaded = devices;
            main.post(() -> {
                if (downloaded != null) {
                    show(downloaded, model);
                    return;
                }
                try {
                    loadBundledDevices(activity, model);
                } catch (IOException | JSONException e) {
                    // A broken bundled file has no further fallback and is rethrown on the main
                    // thread.
                    throw new IllegalStateException(e);
                }
            });
        }).start();
    }

    /** Loads the devices of brand model ("" for all) bundled with the app. */
    public void loadBundledDevices(AppCompatActivity activity, String model) throws IOException, JSONException {
        try (InputStream in = activity.getAssets().open("devices.json")) {
            show(new JSONArray(read(in)), model);
        }
    }

    @SuppressWarnings("unchecked")
    private void show(JSONArray devices, String model) {
        // show appends and never clears c, so a second load adds the devices again; d becomes TRUE
        // even when nothing matches.
        ArrayList<JSONObject> list = (ArrayList<JSONObject>) c;
        for (int i = 0; i < devices.length(); i++) {
            JSONObject device = devices.optJSONObject(i);
            // A null or empty model keeps every device; the brand match ignores case, so "abc"
            // matches "ABC". Entries that are not objects are skipped.
            if (device != null && (model == null || model.isEmpty() || model.equalsIgnoreCase(device.optString("brand")))) {
                list.add(device);
            }
        }
        ((MutableLiveData) d).setValue(Boolean.TRUE);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // Decoding happens only after the whole stream is read, so a UTF-8 character split across
        // two reads stays intact.
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
