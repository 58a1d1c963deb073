package dialogs;

import android.app.AlertDialog;

import androidx.appcompat.app.AlertParams;

import android.content.Context;

/**
 * Alert dialog builder: the dialog's parts are set on the params in d, and j() builds the dialog.
 */
public class AlertDialogBuilder {
    public final AlertParams d;

    public AlertDialogBuilder(Context context) {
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
