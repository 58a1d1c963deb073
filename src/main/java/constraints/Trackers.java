package constraints;

import android.content.Context;

/**
 * The process-wide trackers: charging, battery not low, network, storage not low.
 */
public final class Trackers {
    private static Trackers instance;
    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final NetworkStateTracker networkStateTracker;
    public final StorageNotLowTracker storageNotLowTracker;

    private Trackers(Context context) {
        batteryChargingTracker = new BatteryChargingTracker(context);
        batteryNotLowTracker = new BatteryNotLowTracker(context);
        networkStateTracker = new NetworkStateTracker(context);
        storageNotLowTracker = new StorageNotLowTracker(context);
    }

    /**
     * Synchronized so two threads cannot build two sets; taskExecutor is not used.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            // The first caller's application context serves every later caller.
            instance = new Trackers(context.getApplicationContext());
        }
        return instance;
    }
}
