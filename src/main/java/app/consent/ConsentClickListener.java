package app.consent;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PreferenceHelper;

public final class ConsentClickListener implements DialogInterface.OnClickListener {
    public final StringBuffer text;
    public final Context context;

    public ConsentClickListener(StringBuffer text, AppCompatActivity context) {
        this.text = text;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        StringBuffer stringBuffer = this.text;
        // Every button index is handled alike, and the buffer is read at click time, so text
        // appended after construction is sent.
        new SensitivitiesRequestTask().execute(stringBuffer.toString());
        // Set once execute returns; nothing here checks the request's result.
        PreferenceHelper.putBoolean(this.context, "sensitivities_is_requested", true);
    }
}
