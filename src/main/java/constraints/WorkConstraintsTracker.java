package constraints;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one controller per constraint kind. Every read or change of the controllers happens under
 * lock.
 */
public final class WorkConstraintsTracker implements OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsListener listener;
    public final Object lock;
    public final ConstraintController[] trackers;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsListener workConstraintsListener) {
        Context applicationContext = context.getApplicationContext();
        this.listener = workConstraintsListener;
        // The array order decides which controller canSchedule reports first. The last four
        // controllers all read the same source (field d).
        this.trackers = new ConstraintController[]{
                new DeviceConstraintController((BatteryChargingTracker) Trackers.v(applicationContext, taskExecutor).b, 0),
                new DeviceConstraintController((BatteryNotLowTracker) Trackers.v(applicationContext, taskExecutor).c, 1),
                new DeviceConstraintController((StorageNotLowTracker) Trackers.v(applicationContext, taskExecutor).e, 4),
                new DeviceConstraintController((NetworkStateTracker) Trackers.v(applicationContext, taskExecutor).d, 2),
                new DeviceConstraintController((NetworkStateTracker) Trackers.v(applicationContext, taskExecutor).d, 3),
                new NetworkNotRoamingController((NetworkStateTracker) Trackers.v(applicationContext, taskExecutor).d),
                new NetworkMeteredController((NetworkStateTracker) Trackers.v(applicationContext, taskExecutor).d)
        };
        this.lock = new Object();
    }

    /**
     * Work is blocked only by a controller that has a current value, judges that value as
     * constraining, and lists this id. A controller with a null value never blocks.
     */
    public final boolean canSchedule(String str) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.trackers) {
                Object obj = constraintController.b;
                if (obj != null && constraintController.b(obj) && constraintController.a.contains(str)) {
                    Logger.get().debug(TAG, "Work " + str + " constrained by " + constraintController.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Runs in three passes: detach every callback, swap in the new work lists, then reattach. No
     * controller is attached while its list is being replaced.
     */
    public final void replaceConstraints(Iterable iterable) {
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.trackers;
            for (ConstraintController constraintController : constraintControllerArr) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.d(null, constraintController.b);
                }
            }
            ConstraintController[] constraintControllerArr2 = this.trackers;
            for (ConstraintController constraintController2 : constraintControllerArr2) {
                constraintController2.c(iterable);
            }
            ConstraintController[] constraintControllerArr3 = this.trackers;
            for (ConstraintController constraintController3 : constraintControllerArr3) {
                if (constraintController3.d != this) {
                    constraintController3.d = this;
                    constraintController3.d(this, constraintController3.b);
                }
            }
        }
    }

    /**
     * A constraint became met: the listener gets the ids that no other controller still blocks.
     */
    @Override
    public final void onConstraintMet(List list) {
        synchronized (this.lock) {
            ArrayList unconstrained = new ArrayList();
            for (Object id : list) {
                if (canSchedule((String) id)) {
                    unconstrained.add(id);
                }
            }
            this.listener.onWorkUnconstrained(unconstrained);
        }
    }

    @Override
    public final void onConstraintNotMet(List list) {
        synchronized (this.lock) {
            this.listener.onWorkConstrained(list);
        }
    }

    /**
     * Only controllers that had work are cleared and reported through c.b; empty ones are left
     * alone.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.trackers) {
                ArrayList arrayList = constraintController.a;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
