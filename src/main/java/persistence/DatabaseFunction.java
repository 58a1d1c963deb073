package persistence;

/**
 * A step run on a database or a cursor of it.
 */
public interface DatabaseFunction<T, U> {
    /**
     * Turns the input into the step's result of type U.
     */
    U apply(T input);
}
