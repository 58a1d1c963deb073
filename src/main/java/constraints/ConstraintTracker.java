package constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Tracks one device state through broadcasts while at least one controller listens, and hands each
 * new value to the controllers. Controllers are called outside the lock.
 */
public abstract class ConstraintTracker extends BroadcastReceiver {
    public final Context context;
    private final Object lock = new Object();
    /**
     * A linked set: a controller is kept once and called in the order it was added.
     */
    private final LinkedHashSet<ConstraintController> listeners = new LinkedHashSet<>();
    private Object state;

    protected ConstraintTracker(Context context) {
        // The application context is kept, so the receiver registration holds no activity.
        this.context = context.getApplicationContext();
    }

    protected abstract IntentFilter filter();

    /** The current value, read without waiting for a broadcast. */
    protected abstract Object readState();

    /** The value a broadcast tells of. */
    protected abstract Object readState(Intent intent);

    /** Adds a controller; the first one starts tracking. The controller gets the current value. */
    public final void addListener(ConstraintController controller) {
        Object value;
        synchronized (lock) {
            // A controller already listening gets no second initial value.
            if (!listeners.add(controller)) {
                return;
            }
            // state is read when tracking starts, so the first broadcast is compared against a
            // real value.
            if (listeners.size() == 1) {
                state = readState();
                context.registerReceiver(this, filter());
            }
            value = state;
        }
        // Calling outside the lock keeps controller code from running while other threads wait on
        // it.
        controller.onConstraintChanged(value);
    }

    /** Removes a controller; the last one stops tracking. */
    public final void removeListener(ConstraintController controller) {
        synchronized (lock) {
            if (listeners.remove(controller) && listeners.isEmpty()) {
                // Removing a controller that was not listening changes nothing.
                context.unregisterReceiver(this);
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object value = readState(intent);
        ArrayList<ConstraintController> targets;
        synchronized (lock) {
            // Equal values are dropped, so controllers hear only changes; readState(intent) must
            // not return null.
            if (value.equals(state)) {
                return;
            }
            state = value;
            // A copy, so listeners may be added or removed while they are being called.
            targets = new ArrayList<>(listeners);
        }
        for (ConstraintController controller : targets) {
            controller.onConstraintChanged(value);
        }
    }

    /** The sticky battery broadcast, or null when there is none. */
    protected final Intent batteryStatus() {
        // A null receiver registers nothing and only returns the sticky intent.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }
}
