/*
 * Decides whether work, named by an id string, may run given the conditions watched by seven
 * constraint controllers, and reports changes to a listener. replaceConstraints hands every
 * controller the new set of work and registers this tracker as each one's callback. The
 * controllers then call onConstraintMet or onConstraintNotMet, which forward ids to the listener.
 * reset empties the controllers' work lists. Every method body except the constructor runs while
 * holding lock. onConstraintMet calls canSchedule while already holding it, which Java's reentrant
 * monitors allow.
 */
package constraints;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

public final class WorkConstraintsTracker implements OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsListener listener;
    /**
     * Guards the controllers' callbacks, work lists and current values as they are read and
     * changed in this class.
     */
    public final Object lock;
    public final ConstraintController[] controllers;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsListener workConstraintsListener) {
        Context applicationContext = context.getApplicationContext();
        this.listener = workConstraintsListener;
        // The array order decides which controller canSchedule reports first. The last four
        // controllers all read the same source (networkStateTracker).
        this.controllers = new ConstraintController[]{
                new DeviceConstraintController(Trackers.getInstance(applicationContext, taskExecutor).batteryChargingTracker, 0),
                new DeviceConstraintController(Trackers.getInstance(applicationContext, taskExecutor).batteryNotLowTracker, 1),
                new DeviceConstraintController(Trackers.getInstance(applicationContext, taskExecutor).storageNotLowTracker, 4),
                new DeviceConstraintController(Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker, 2),
                new DeviceConstraintController(Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker, 3),
                new NetworkNotRoamingController(Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker),
                new NetworkMeteredController(Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker)
        };
        this.lock = new Object();
    }

    /**
     * An id is blocked only when some controller has a known value (non-null currentValue),
     * isConstrained says that value blocks, and the id is in that controller's work list. A
     * controller with no value yet never blocks. The first blocking controller in array order is
     * the one logged. If none match, the result is true, so an id that no controller tracks can
     * always be scheduled.
     */
    public final boolean canSchedule(String str) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                Object obj = constraintController.currentValue;
                if (obj != null && constraintController.isConstrained(obj) && constraintController.matchingWorkSpecIds.contains(str)) {
                    Logger.get().debug(TAG, "Work " + str + " constrained by " + constraintController.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Runs three passes in order. Detaching first means no controller reports to this tracker
     * while the work sets are swapped. After the first pass every callback is null, so the third
     * pass attaches this tracker to every controller and hands each its current value through
     * updateCallback.
     */
    public final void replaceConstraints(Iterable iterable) {
        synchronized (this.lock) {
            ConstraintController[] constraintControllerArr = this.controllers;
            for (ConstraintController constraintController : constraintControllerArr) {
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            ConstraintController[] constraintControllerArr2 = this.controllers;
            for (ConstraintController constraintController2 : constraintControllerArr2) {
                constraintController2.replace(iterable);
            }
            ConstraintController[] constraintControllerArr3 = this.controllers;
            for (ConstraintController constraintController3 : constraintControllerArr3) {
                if (constraintController3.callback != this) {
                    constraintController3.callback = this;
                    constraintController3.updateCallback(this, constraintController3.currentValue);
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
            // Each id is rechecked against all controllers, so an id freed by one constraint but
            // still blocked by another is held back. The listener is called even when the filtered
            // list ends up empty.
            ArrayList unconstrained = new ArrayList();
            for (Object id : list) {
                if (canSchedule((String) id)) {
                    unconstrained.add(id);
                }
            }
            this.listener.onWorkUnconstrained(unconstrained);
        }
    }

    /**
     * Unlike onConstraintMet, the ids reach the listener unfiltered, because canSchedule treats
     * one blocking controller as enough.
     */
    @Override
    public final void onConstraintNotMet(List list) {
        synchronized (this.lock) {
            this.listener.onWorkConstrained(list);
        }
    }

    /**
     * Only controllers that had work are cleared and reported through tracker.removeListener; empty ones are left
     * alone.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                ArrayList arrayList = constraintController.matchingWorkSpecIds;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }
}
