package values;

import java.io.Serializable;

/**
 * Receives a code with an optional value.
 */
public interface ValueListener {
    /**
     * The code tells results apart; the value is optional and may be null.
     */
    void onValue(int code, Serializable value);
}
