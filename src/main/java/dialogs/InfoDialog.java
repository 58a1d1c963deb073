package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog that shows a text with one button that closes it.
 */
public class InfoDialog extends AlertDialog {
    public InfoDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // A null listener still closes the dialog on tap, as AlertDialog dismisses after a button
        // click.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
