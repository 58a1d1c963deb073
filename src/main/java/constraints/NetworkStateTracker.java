package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * The active network: connected, validated, metered, not roaming.
 */
public final class NetworkStateTracker extends ConstraintTracker {
    public NetworkStateTracker(Context context) {
        super(context);
    }

    @Override
    protected IntentFilter filter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    protected Object readState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network both connected and notRoaming are false.
        boolean connected = info != null && info.isConnected();
        boolean validated = false;
        // getActiveNetwork needs API 23; below it validated stays false.
        if (Build.VERSION.SDK_INT >= 23) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return new NetworkState(connected, validated, manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    @Override
    protected Object readState(Intent intent) {
        // The broadcast itself is not read; the state is queried fresh each time.
        return readState();
    }
}
