package o3;

import android.app.AlertDialog;

import androidx.appcompat.app.AlertParams;

import android.content.Context;

/**
 * Alert dialog builder: the dialog's parts are set on the params in d, and j() builds the dialog.
 */
public class b_2 {
    public final AlertParams d;

    public b_2(Context context) {
        this.d = new AlertParams(context);
    }

    /** Builds the dialog from the params. */
    public AlertDialog j() {
        return new AlertDialog.Builder(d.mContext)
                .setIcon(d.mIconId)
                .setTitle(d.mTitle)
                .setMessage(d.mMessage)
                .setPositiveButton(d.mPositiveButtonText, d.mPositiveButtonListener)
                .create();
    }
}
