package constraints;

/**
 * The active network as the constraint controllers judge it.
 */
public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    /**
     * The tracker drops a value equal to the last one, so equals must cover every field.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof NetworkState && ((NetworkState) other).connected == connected
                && ((NetworkState) other).validated == validated && ((NetworkState) other).metered == metered
                && ((NetworkState) other).notRoaming == notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag has its own bit, so all 16 states hash apart; connected and metered gives 8 +
        // 2 = 10.
        return (connected ? 8 : 0) | (validated ? 4 : 0) | (metered ? 2 : 0) | (notRoaming ? 1 : 0);
    }
}
