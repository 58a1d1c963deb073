package dialogs;

import android.app.AlertDialog;

import androidx.appcompat.app.AlertParams;

import android.content.Context;

/**
 * Alert dialog builder: the dialog's parts are set on params, and create() builds the dialog.
 */
public class AlertDialogBuilder {
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    /** Builds the dialog from the params. */
    public AlertDialog create() {
        // Only the icon, title, message and positive button are carried over; other params fields
        // are not used by create().
        return new AlertDialog.Builder(params.mContext)
                .setIcon(params.mIconId)
                .setTitle(params.mTitle)
                .setMessage(params.mMessage)
                .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                .create();
    }
}
