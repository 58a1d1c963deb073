package constraints;

import Y0.a_2;
import Y0.b_2;
import Y0.c_2;
import Y0.d_2;
import Y0.e_2;

import Z0.f_2;
import Z0.g_2;
import Z0.h_2;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one controller per constraint kind. Every read or change of the controllers happens under
 * lock.
 */
public final class WorkConstraintsTracker implements b_2 {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsListener listener;
    public final Object lock;
    public final c_2[] trackers;

    public WorkConstraintsTracker(Context context, e1.a_2 taskExecutor, WorkConstraintsListener workConstraintsListener) {
        Context applicationContext = context.getApplicationContext();
        this.listener = workConstraintsListener;
        // The array order decides which controller canSchedule reports first. The last four
        // controllers all read the same source (field d).
        this.trackers = new c_2[]{
                new a_2((Z0.a_2) h_2.v(applicationContext, taskExecutor).b, 0),
                new a_2((Z0.b_2) h_2.v(applicationContext, taskExecutor).c, 1),
                new a_2((g_2) h_2.v(applicationContext, taskExecutor).e, 4),
                new a_2((f_2) h_2.v(applicationContext, taskExecutor).d, 2),
                new a_2((f_2) h_2.v(applicationContext, taskExecutor).d, 3),
                new e_2((f_2) h_2.v(applicationContext, taskExecutor).d),
                new d_2((f_2) h_2.v(applicationContext, taskExecutor).d)
        };
        this.lock = new Object();
    }

    /**
     * Work is blocked only by a controller that has a current value, judges that value as
     * constraining, and lists this id. A controller with a null value never blocks.
     */
    public final boolean canSchedule(String str) {
        synchronized (this.lock) {
            for (c_2 constraintController : this.trackers) {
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
            c_2[] constraintControllerArr = this.trackers;
            for (c_2 constraintController : constraintControllerArr) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.d(null, constraintController.b);
                }
            }
            c_2[] constraintControllerArr2 = this.trackers;
            for (c_2 constraintController2 : constraintControllerArr2) {
                constraintController2.c(iterable);
            }
            c_2[] constraintControllerArr3 = this.trackers;
            for (c_2 constraintController3 : constraintControllerArr3) {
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
            for (c_2 constraintController : this.trackers) {
                ArrayList arrayList = constraintController.a;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
