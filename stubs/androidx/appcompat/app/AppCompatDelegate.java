// Stand-in for AppCompatDelegate's default night mode: applied to the app through the framework's UiModeManager.
package androidx.appcompat.app;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;

public class AppCompatDelegate {
    private static int mode = -100;
    private static Context context;

    /** 1 light, 2 dark, anything else follows the system. */
    public static void setDefaultNightMode(int nightMode) {
        mode = nightMode;
        apply();
    }

    /** Called by each activity as it is created: the mode reaches the app through its context. */
    public static void applyDayNight(Context activity) {
        context = activity.getApplicationContext();
        apply();
    }

    private static void apply() {
        // Before API 31 the framework has no per-app night mode; the system's mode stays.
        if (context == null || mode == -100 || Build.VERSION.SDK_INT < 31) {
            return;
        }
        int uiMode = mode == 1 ? UiModeManager.MODE_NIGHT_NO
                : mode == 2 ? UiModeManager.MODE_NIGHT_YES : UiModeManager.MODE_NIGHT_AUTO;
        context.getSystemService(UiModeManager.class).setApplicationNightMode(uiMode);
    }
}
