// Stand-in for androidx.work.Logger (only the members the project calls).
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tagWithPrefix(String tag) {
        // "WM-" plus at most 20 characters keeps the tag within Log's 23-character limit.
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Always logs here; the real logger drops messages below its set level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
