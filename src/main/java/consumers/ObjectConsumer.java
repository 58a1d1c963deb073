package consumers;

/**
 * Accepts one value.
 */
public interface ObjectConsumer {
    void accept(Object value);
}
