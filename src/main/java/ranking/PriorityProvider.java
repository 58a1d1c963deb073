package ranking;

/**
 * Tells the priority of a component among its peers.
 */
public interface PriorityProvider {
    /**
     * The priority relative to peers; how peers are ordered is up to the caller.
     */
    int getPriority();
}
