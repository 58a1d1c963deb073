package app.work;

import databinding.FragmentToolsBinding;

import androidx.work.Logger;

import java.util.HashMap;

/**
 * Holds the scheduler and launcher passed in, plus a request map that always starts empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG;

    static {
        // Computed once, when the class is first loaded.
        TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public final WorkScheduler scheduler;
    public final FragmentToolsBinding launcher;
    public final HashMap requests;

    public DelayedWorkTracker(WorkScheduler workScheduler, FragmentToolsBinding fragmentToolsBinding) {
        scheduler = workScheduler;
        launcher = fragmentToolsBinding;
        requests = new HashMap();
    }
}
