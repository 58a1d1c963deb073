// Stand-in for the support ActionBar (R8 merged static task and view helpers into the same class): wraps the framework's action bar.
package android.support.v4.media.session;

import android.app.ActionBar;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class a_2 {
    private final ActionBar actionBar;

    public a_2(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** A one-element list. */
    public static List X(Object obj) {
        return Collections.singletonList(obj);
    }

    /** True once the view has been laid out at least once. */
    public static boolean T(View view) {
        return view.isLaidOut();
    }

    /** setDisplayHomeAsUpEnabled. */
    public void r0(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
