package constraints;

import android.os.Build;

/**
 * Metered network: before API 26 only a connection is checked.
 */
public final class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(NetworkStateTracker tracker) {
        super(tracker);
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.networkType == 4;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // From API 26 a connected but unmetered network still blocks the work; earlier any
        // connection passes.
        return !state.connected || (Build.VERSION.SDK_INT >= 26 && !state.metered);
    }
}
