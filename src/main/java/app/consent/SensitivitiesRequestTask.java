package app.consent;

import android.os.AsyncTask;
import android.util.Log;

import com.braranix.ffsensitivities.MyApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks for a device's sensitivities: POSTs the given text to the server's requests path.
 */
public final class SensitivitiesRequestTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... texts) {
        try {
            // serverUrl is joined to "requests" with no separator, so it must end in a slash for
            // this to reach the requests path.
            HttpURLConnection connection = (HttpURLConnection) new URL(MyApplication.serverUrl + "requests").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                // Callers pass exactly one text and only the first is sent. With none this throws,
                // and the IOException catch does not cover that.
                out.write(texts[0].getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode waits for the server's answer, so the request has finished by this
            // point.
            Log.d("SensitivitiesRequest", "Request sent: " + connection.getResponseCode());
            connection.disconnect();
        } catch (IOException e) {
            // A failure is only logged. The task returns null either way.
            Log.w("SensitivitiesRequest", "Request failed", e);
        }
        return null;
    }
}
