// Stand-in for Material's AppBarLayout: keeps the last window insets and the status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;
import androidx.core.view.WindowInsetsCompat;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsCompat lastInsets;
    public Object statusBarForeground;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return lastInsets == null ? 0 : lastInsets.getSystemWindowInsetTop();
    }
}
