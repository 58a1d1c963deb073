package dialogs;

import android.app.AlertDialog;

import androidx.appcompat.app.d_2;

import android.content.Context;

/**
 * Alert dialog builder: the dialog's parts are set on params, and create() builds the dialog.
 */
public class AlertDialogBuilder {
    public final d_2 params;

    public AlertDialogBuilder(Context context) {
        this.params = new d_2(context);
    }

    /** Builds the dialog from the params. */
    public AlertDialog create() {
        return new AlertDialog.Builder(params.a)
                .setIcon(params.c)
                .setTitle(params.e)
                .setMessage(params.g)
                .setPositiveButton(params.h, params.i)
                .create();
    }
}
