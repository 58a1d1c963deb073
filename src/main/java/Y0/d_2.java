package Y0;

import Z0.NetworkState;
import Z0.f_2;

import android.os.Build;

import constraints.WorkSpec;

/**
 * Metered network: before API 26 only a connection is checked.
 */
public final class d_2 extends c_2 {
    public d_2(f_2 tracker) {
        super(tracker);
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.networkType == 4;
    }

    @Override
    public boolean b(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.connected || (Build.VERSION.SDK_INT >= 26 && !state.metered);
    }
}
