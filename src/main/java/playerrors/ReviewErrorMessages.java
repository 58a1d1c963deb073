package playerrors;

import java.util.HashMap;

/**
 * The texts and constant names of the review error codes.
 */
public final class ReviewErrorMessages {
    /**
     * Both maps are keyed by the same error code.
     */
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        names.put(-1, "PLAY_STORE_NOT_FOUND");
    }

    /**
     * No instances; only the static maps are used.
     */
    private ReviewErrorMessages() {
    }
}
