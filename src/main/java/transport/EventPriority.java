package transport;

/**
 * How urgently an event is sent; stored by its position.
 */
public enum EventPriority {
    /**
     * Stored by position, so reordering or inserting constants changes stored values.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
