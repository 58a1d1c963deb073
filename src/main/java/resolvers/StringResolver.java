package resolvers;

/**
 * Resolves a string from two names.
 */
public interface StringResolver {
    /**
     * Called with both names in order; returns the resolved string.
     */
    String resolve(String first, String second);
}
