package constraints;

import android.os.Build;

/**
 * Not-roaming network: before API 24 only a connection is checked.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.networkType == 3;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // From API 24 a roaming connection blocks the work; earlier roaming is not checked.
        return !state.connected || (Build.VERSION.SDK_INT >= 24 && !state.notRoaming);
    }
}
