// Stand-in for AppCompat's AlertController.AlertParams: what a dialog builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 {
    public final Context a;
    /** Icon resource. */
    public int c;
    public CharSequence e;
    public CharSequence g;
    /** Positive button text and listener. */
    public CharSequence h;
    public DialogInterface.OnClickListener i;

    public d_2(Context context) {
        this.a = context;
    }
}
