package constraints;

/**
 * A piece of work and the constraints it needs. networkType: 0 none, 1 connected, 2 unmetered,
 * 3 not roaming, 4 metered.
 */
public final class WorkSpec {
    /**
     * Callbacks receive this id, not the WorkSpec.
     */
    public final String id;
    public final boolean requiresCharging;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    /**
     * Values outside 1 to 4 match no network controller.
     */
    public final int networkType;

    public WorkSpec(String id, boolean requiresCharging, boolean requiresBatteryNotLow,
                    boolean requiresStorageNotLow, int networkType) {
        this.id = id;
        this.requiresCharging = requiresCharging;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.networkType = networkType;
    }
}
