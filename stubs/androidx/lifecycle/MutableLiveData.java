// Stand-in for androidx MutableLiveData: a value whose observers are told of changes while their owner is started.
package androidx.lifecycle;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;

public class MutableLiveData {
    private final ArrayList<Binding> bindings = new ArrayList<>();
    private Object value;
    private int version = -1;

    /** The owner's observer, active from STARTED on, dropped when the owner is DESTROYED. */
    public void observe(FragmentViewLifecycleOwner owner, Observer observer) {
        if (owner.currentState == FragmentViewLifecycleOwner.DESTROYED) {
            return;
        }
        // A repeat observe binds the same observer again; LiveData ignores a repeat and rejects a
        // different owner.
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.listeners.add(binding);
        binding.run();
    }

    /** Tells every active observer (main thread). */
    public void setValue(Object newValue) {
        value = newValue;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.run();
        }
    }

    private final class Binding implements Runnable {
        final FragmentViewLifecycleOwner owner;
        final Observer observer;
        int seen = -1;

        Binding(FragmentViewLifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        /** Runs on each change of the owner's state and of the value. */
        @Override
        public void run() {
            if (owner.currentState == FragmentViewLifecycleOwner.DESTROYED) {
                bindings.remove(this);
                owner.listeners.remove(this);
            } else if (owner.currentState >= FragmentViewLifecycleOwner.STARTED && seen < version) {
                seen = version;
                observer.onChanged(value);
            }
        }
    }
}
