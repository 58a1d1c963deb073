// Stand-in for androidx AppCompatActivity: the fragment host FragmentActivity with the framework's action bar as its support action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.support.v4.media.session.a_2;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    /** Null when the theme has no action bar. */
    public a_2 getSupportActionBar() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a_2(actionBar);
    }
}
