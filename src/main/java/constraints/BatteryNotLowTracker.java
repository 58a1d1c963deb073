package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Whether the battery is above 15 %.
 */
public final class BatteryNotLowTracker extends ConstraintTracker {
    public BatteryNotLowTracker(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter filter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    protected Object readState() {
        Intent status = batteryStatus();
        if (status == null) {
            return false;
        }
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level over scale must exceed 0.15: 16 of 100 is not low, 15 of 100 is low. A missing or
        // zero scale counts as low.
        return scale > 0 && status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) scale > 0.15f;
    }

    @Override
    protected Object readState(Intent intent) {
        // BATTERY_LOW gives false.
        return Intent.ACTION_BATTERY_OKAY.equals(intent.getAction());
    }
}
