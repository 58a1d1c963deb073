package Y0;

import Z0.NetworkState;
import Z0.f_2;

import android.os.Build;

import constraints.WorkSpec;

/**
 * Not-roaming network: before API 24 only a connection is checked.
 */
public final class e_2 extends c_2 {
    public e_2(f_2 tracker) {
        super(tracker);
    }

    @Override
    protected boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.networkType == 3;
    }

    @Override
    public boolean b(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.connected || (Build.VERSION.SDK_INT >= 24 && !state.notRoaming);
    }
}
