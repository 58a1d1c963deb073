package constraints;

import java.util.ArrayList;

/**
 * One constraint: matchingWorkSpecIds lists the ids of the work that needs it, currentValue is the
 * tracker's latest value, tracker the tracker and callback the callback told about changes.
 */
public abstract class ConstraintController {
    /**
     * The callback receives this same list, so it changes when replace later clears it.
     */
    public final ArrayList matchingWorkSpecIds = new ArrayList();
    public Object currentValue;
    public final ConstraintTracker tracker;
    public OnConstraintUpdatedCallback callback;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the work needs this constraint. */
    protected abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the value keeps the constraint from being met. */
    public abstract boolean isConstrained(Object value);

    /** Replaces the tracked work; the tracker is listened to only while there is work. */
    public final void replace(Iterable workSpecs) {
        // A WorkSpec listed twice adds its id twice.
        matchingWorkSpecIds.clear();
        for (Object workSpec : workSpecs) {
            if (hasConstraint((WorkSpec) workSpec)) {
                matchingWorkSpecIds.add(((WorkSpec) workSpec).id);
            }
        }
        // addListener may already report a value through onConstraintChanged before the call
        // below.
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    public final void updateCallback(OnConstraintUpdatedCallback callback, Object value) {
        if (matchingWorkSpecIds.isEmpty() || callback == null) {
            return;
        }
        // No value yet counts as not met.
        if (value == null || isConstrained(value)) {
            callback.onConstraintNotMet(matchingWorkSpecIds);
        } else {
            callback.onConstraintMet(matchingWorkSpecIds);
        }
    }

    /** Called by the tracker with each new value. */
    public final void onConstraintChanged(Object value) {
        // The value is kept even when nobody is told, so replace can report it later.
        currentValue = value;
        updateCallback(callback, value);
    }
}
