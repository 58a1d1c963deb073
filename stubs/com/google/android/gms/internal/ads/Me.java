// Stand-in for the emoji EditText helper: keeps the EditText it serves.
package com.google.android.gms.internal.ads;

import android.widget.EditText;

public class Me {
    public final EditText a;

    public Me(EditText editText) {
        a = editText;
    }
}
