package playlog;

import android.util.Log;

import java.util.Locale;

/**
 * Logs Play review messages under the "PlayCore" tag, each starting with the logger's prefix.
 */
public class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String prefix) {
        this.prefix = prefix;
    }

    /** Logs at INFO level when that level is enabled for the tag. */
    public void info(String format, Object... args) {
        // Nothing is formatted when INFO is off for the tag.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }

    /** The prefix, then the message with the arguments put in (the format stays as it is without arguments). */
    public static String format(String prefix, String format, Object[] args) {
        // Without arguments String.format is skipped, so a lone % cannot throw; e.g. "X", "a %d",
        // [3] gives "X : a 3".
        return prefix + " : " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}
