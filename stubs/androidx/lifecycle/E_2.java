// Stand-in for androidx MutableLiveData: a value whose observers are told of changes while their owner is started.
package androidx.lifecycle;

import androidx.fragment.app.Y_2;

import java.util.ArrayList;

public class E_2 {
    private final ArrayList<Binding> bindings = new ArrayList<>();
    private Object value;
    private int version = -1;

    /** observe: owner's observer, active from STARTED on, dropped when the owner is DESTROYED. */
    public void d(Y_2 owner, Observer observer) {
        if (owner.a == Y_2.DESTROYED) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.b.add(binding);
        binding.run();
    }

    /** setValue: tells every active observer (main thread). */
    public void f(Object newValue) {
        value = newValue;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.run();
        }
    }

    private final class Binding implements Runnable {
        final Y_2 owner;
        final Observer observer;
        int seen = -1;

        Binding(Y_2 owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        /** Runs on each change of the owner's state and of the value. */
        @Override
        public void run() {
            if (owner.a == Y_2.DESTROYED) {
                bindings.remove(this);
                owner.b.remove(this);
            } else if (owner.a >= Y_2.STARTED && seen < version) {
                seen = version;
                observer.onChanged(value);
            }
        }
    }
}
