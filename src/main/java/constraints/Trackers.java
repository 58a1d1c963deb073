package constraints;

import android.content.Context;

/**
 * The process-wide trackers: b charging, c battery not low, d network, e storage not low.
 */
public final class Trackers {
    private static Trackers instance;
    public final BatteryChargingTracker b;
    public final BatteryNotLowTracker c;
    public final NetworkStateTracker d;
    public final StorageNotLowTracker e;

    private Trackers(Context context) {
        b = new BatteryChargingTracker(context);
        c = new BatteryNotLowTracker(context);
        d = new NetworkStateTracker(context);
        e = new StorageNotLowTracker(context);
    }

    public static synchronized Trackers v(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context.getApplicationContext());
        }
        return instance;
    }
}
