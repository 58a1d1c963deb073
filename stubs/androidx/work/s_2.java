// Stand-in for WorkManager's shrunk logger s_2 (only the members the project calls).
package androidx.work;

import android.util.Log;

public class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public static String h(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public static s_2 e() {
        return INSTANCE;
    }

    public void c(String tag, String message) {
        Log.d(tag, message);
    }
}
