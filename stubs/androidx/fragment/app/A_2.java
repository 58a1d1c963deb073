// Stand-in for androidx FragmentHostCallback: holds the activity that hosts a fragment.
package androidx.fragment.app;

import android.app.Activity;

public class A_2 {
    public final Activity b;

    public A_2(Activity activity) {
        this.b = activity;
    }
}
