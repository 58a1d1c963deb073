package flags;

/**
 * Supplies the current value of a flag.
 */
public interface FlagSupplier {
    /**
     * Gives the value at call time, so it may change between calls.
     */
    Object getFlag();
}
