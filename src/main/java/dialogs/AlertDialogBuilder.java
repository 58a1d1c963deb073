package dialogs;

import android.app.AlertDialog;

import androidx.appcompat.app.d_2;

import android.content.Context;

/**
 * Alert dialog builder: the dialog's parts are set on the params in d, and j() builds the dialog.
 */
public class AlertDialogBuilder {
    public final d_2 d;

    public AlertDialogBuilder(Context context) {
        this.d = new d_2(context);
    }

    /** Builds the dialog from the params. */
    public AlertDialog j() {
        return new AlertDialog.Builder(d.a)
                .setIcon(d.c)
                .setTitle(d.e)
                .setMessage(d.g)
                .setPositiveButton(d.h, d.i)
                .create();
    }
}
