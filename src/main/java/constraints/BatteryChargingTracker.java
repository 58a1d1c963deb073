package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Whether the device is on a charger.
 */
public final class BatteryChargingTracker extends ConstraintTracker {
    public BatteryChargingTracker(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        return filter;
    }

    @Override
    protected Object readState() {
        Intent status = batteryStatus();
        // No sticky battery broadcast counts as not charging; any plugged value other than 0
        // counts as charging.
        return status != null && status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    @Override
    protected Object readState(Intent intent) {
        // POWER_DISCONNECTED gives false.
        return Intent.ACTION_POWER_CONNECTED.equals(intent.getAction());
    }
}
