package predicates;

/**
 * Tests a value.
 */
public interface ObjectPredicate {
    /**
     * True when the value counts as non-negative.
     */
    boolean isNonNegative(Object value);
}
