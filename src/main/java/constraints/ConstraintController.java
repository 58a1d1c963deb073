package constraints;

import java.util.ArrayList;

/**
 * One constraint: a lists the ids of the work that needs it, b is the tracker's latest value, c the
 * tracker and d the callback told about changes.
 */
public abstract class ConstraintController {
    public final ArrayList a = new ArrayList();
    public Object b;
    public final ConstraintTracker c;
    public OnConstraintUpdatedCallback d;

    protected ConstraintController(ConstraintTracker tracker) {
        this.c = tracker;
    }

    /** Whether the work needs this constraint. */
    protected abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the value keeps the constraint from being met. */
    public abstract boolean b(Object value);

    /** Replaces the tracked work; the tracker is listened to only while there is work. */
    public final void c(Iterable workSpecs) {
        a.clear();
        for (Object workSpec : workSpecs) {
            if (hasConstraint((WorkSpec) workSpec)) {
                a.add(((WorkSpec) workSpec).id);
            }
        }
        if (a.isEmpty()) {
            c.b(this);
        } else {
            c.a(this);
        }
        d(d, b);
    }

    public final void d(OnConstraintUpdatedCallback callback, Object value) {
        if (a.isEmpty() || callback == null) {
            return;
        }
        if (value == null || b(value)) {
            callback.onConstraintNotMet(a);
        } else {
            callback.onConstraintMet(a);
        }
    }

    /** Called by the tracker with each new value. */
    public final void onConstraintChanged(Object value) {
        b = value;
        d(d, value);
    }
}
