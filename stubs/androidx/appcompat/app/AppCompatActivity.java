// Stand-in for androidx AppCompatActivity: the fragment host FragmentActivity with the framework's action bar as its support action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    /** Null when the theme has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // A new wrapper comes back on each call; AppCompat keeps one instance.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
