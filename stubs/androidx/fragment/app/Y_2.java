// Stand-in for androidx FragmentViewLifecycleOwner: the state of a fragment's view, with listeners told of each change.
package androidx.fragment.app;

import java.util.ArrayList;

public class Y_2 {
    public static final int DESTROYED = 0;
    public static final int CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    /** The current state. */
    public int a = CREATED;
    /** Run after every change of state. */
    public final ArrayList<Runnable> b = new ArrayList<>();

    /** Moves to a state and tells the listeners. */
    public void c(int state) {
        if (a == state) {
            return;
        }
        a = state;
        for (Runnable listener : new ArrayList<>(b)) {
            listener.run();
        }
    }
}
