package prefs;

import android.content.Context;

/**
 * The app's settings, all kept in one preferences file.
 */
public final class PreferenceHelper {
    public static final String NAME = "settings";

    private PreferenceHelper() {
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
