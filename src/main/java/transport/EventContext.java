package transport;

import contexts.EventContextBuilder;

/**
 * Where an event goes: the backend, its priority and extras for the backend.
 */
public final class EventContext {
    public final String backendName;
    public final EventPriority priority;
    /**
     * The array is stored as given, so later changes by the caller show through.
     */
    public final byte[] extras;

    public EventContext(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventContextBuilder builder() {
        return new EventContextBuilder();
    }
}
