package flags;

/**
 * Reads a flag's value.
 */
public interface FlagReader {
    /**
     * Returns the value as Object; its type depends on the flag.
     */
    Object getFlag();
}
