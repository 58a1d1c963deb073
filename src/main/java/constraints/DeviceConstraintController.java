package constraints;

import android.os.Build;

/**
 * Kind 0 charging, 1 battery not low, 4 storage not low (Boolean values); 2 network connected and
 * 3 unmetered network (NetworkState values).
 */
public final class DeviceConstraintController extends ConstraintController {
    public final int kind;

    public DeviceConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.requiresCharging;
            case 1:
                return workSpec.requiresBatteryNotLow;
            case 2:
                return workSpec.networkType == 1;
            case 3:
                return workSpec.networkType == 2;
            // Any kind other than 0 to 3 is read as storage not low.
            default:
                return workSpec.requiresStorageNotLow;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        if (kind == 2) {
            NetworkState state = (NetworkState) value;
            // From API 26 the network must also be validated, not just connected.
            return !state.connected || (Build.VERSION.SDK_INT >= 26 && !state.validated);
        }
        if (kind == 3) {
            NetworkState state = (NetworkState) value;
            return !state.connected || state.metered;
        }
        // A Boolean false blocks the work; kinds 0, 1 and 4 need a Boolean value.
        return !((Boolean) value);
    }
}
