// Stand-in for androidx FragmentViewLifecycleOwner: the state of a fragment's view, with listeners told of each change.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentViewLifecycleOwner {
    public static final int DESTROYED = 0;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    /** The current state. */
    public int currentState = CREATED;
    /** Run after every change of state. */
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    /** Moves to a state and tells the listeners. */
    public void setCurrentState(int state) {
        if (currentState == state) {
            return;
        }
        currentState = state;
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
