package contexts;

import transport.EventContext;
import transport.EventPriority;

/**
 * Builds an EventContext.
 */
public final class EventContextBuilder {
    /**
     * priority and extras are set directly; only backendName has a chainable setter.
     */
    public EventPriority priority;
    public byte[] extras;
    private String backendName;

    public EventContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * Fields never set are passed on as null.
     */
    public EventContext build() {
        return new EventContext(backendName, priority, extras);
    }
}
