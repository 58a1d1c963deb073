package handlers;

/**
 * Turns a result into another value.
 */
public interface ResultFunction<A, B> {
    /**
     * Maps A to B; null handling is left to implementations.
     */
    B apply(A input);
}
