// Stand-in for androidx FragmentActivity (merged into AppCompatActivity): shows fragments in containers, runs their lifecycle, keeps their activity-result registrations.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.A_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.L_2;
import androidx.fragment.app.Y_2;

import java.util.function.Consumer;

public class j extends Activity {
    private final SparseArray<Fragment> shown = new SparseArray<>();
    private int state = Y_2.CREATED;
    private final SparseArray<L_2> contracts = new SparseArray<>();
    private final SparseArray<Consumer<Object>> callbacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        p_2.c(this);
    }

    /** The fragment shown in a container, or null. */
    public Fragment shownIn(int containerId) {
        return shown.get(containerId);
    }

    /** Shows a fragment in a container, in place of the one shown there. */
    public void show(int containerId, Fragment fragment) {
        ViewGroup container = findViewById(containerId);
        Fragment old = shown.get(containerId);
        if (old != null) {
            remove(old, container);
        }
        shown.put(containerId, fragment);
        fragment.mHost = new A_2(this);
        for (Runnable listener : fragment.mOnPreAttachedListeners) {
            listener.run();
        }
        fragment.mOnPreAttachedListeners.clear();
        fragment.mState = 0;
        fragment.onAttach(this);
        fragment.onCreate(null);
        fragment.mState = 1;
        View view = fragment.onCreateView(getLayoutInflater(), container, null);
        if (view != null) {
            fragment.view = view;
            fragment.mViewLifecycleOwner = new Y_2();
            container.addView(view);
            fragment.onViewCreated(view);
            fragment.mState = 2;
            fragment.mViewLifecycleOwner.c(state);
        }
    }

    /** ActivityResultRegistry.register: a launcher whose activity's result goes, parsed, to the callback. */
    public Consumer<Object> register(L_2 contract, Consumer<Object> callback) {
        int requestCode = contracts.size();
        contracts.put(requestCode, contract);
        callbacks.put(requestCode, callback);
        return input -> startActivityForResult(contract.a(input), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        L_2 contract = contracts.get(requestCode);
        if (contract == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            callbacks.get(requestCode).accept(contract.b(resultCode, data));
        }
    }

    private void remove(Fragment fragment, ViewGroup container) {
        if (fragment.view != null) {
            fragment.mViewLifecycleOwner.c(Y_2.DESTROYED);
            fragment.mCalled = false;
            fragment.onDestroyView();
            if (!fragment.mCalled) {
                throw new IllegalStateException("Fragment " + fragment + " did not call through to super.onDestroyView()");
            }
            container.removeView(fragment.view);
        }
        fragment.mViewLifecycleOwner = null;
        fragment.view = null;
        fragment.mHost = null;
        fragment.mState = -1;
    }

    private void moveTo(int newState) {
        state = newState;
        for (int i = 0; i < shown.size(); i++) {
            Fragment fragment = shown.valueAt(i);
            if (fragment.mViewLifecycleOwner != null) {
                fragment.mViewLifecycleOwner.c(newState);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(Y_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(Y_2.RESUMED);
    }

    @Override
    protected void onPause() {
        moveTo(Y_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(Y_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < shown.size(); i++) {
            remove(shown.valueAt(i), findViewById(shown.keyAt(i)));
        }
        shown.clear();
        super.onDestroy();
    }
}
