package priorities;

import transport.EventPriority;

/**
 * Maps a stored priority code back to its priority.
 */
public final class PriorityMapping {
    public static EventPriority fromCode(int code) {
        EventPriority[] all = EventPriority.values();
        // The code is the enum ordinal, so reordering EventPriority changes what stored codes
        // mean.
        if (code < 0 || code >= all.length) {
            throw new IllegalArgumentException("No priority has the code " + code);
        }
        return all[code];
    }
}
