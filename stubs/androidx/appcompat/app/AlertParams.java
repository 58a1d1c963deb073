// Stand-in for AppCompat's AlertController.AlertParams: what a dialog builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertParams {
    public final Context mContext;
    /** Icon resource. */
    public int mIconId;
    public CharSequence mTitle;
    public CharSequence mMessage;
    /** Positive button text and listener. */
    public CharSequence mPositiveButtonText;
    public DialogInterface.OnClickListener mPositiveButtonListener;

    public AlertParams(Context context) {
        this.mContext = context;
    }
}
