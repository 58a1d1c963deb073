// Stand-in for androidx AppCompatActivity: the fragment host j with the framework's action bar as its support action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.support.v4.media.session.a_2;

public class AppCompatActivity extends j {
    /** getSupportActionBar: null when the theme has no action bar. */
    public a_2 e() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
