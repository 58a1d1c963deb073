// Stand-in for androidx.work.Logger (only the members the project calls).
package androidx.work;

public class Logger {
    public static String tagWithPrefix(String tag) {
        // "WM-" plus at most 20 characters keeps the tag within Log's 23-character limit.
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }
}
