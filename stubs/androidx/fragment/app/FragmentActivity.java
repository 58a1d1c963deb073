// Stand-in for androidx FragmentActivity (merged into AppCompatActivity): shows fragments in containers, runs their lifecycle, keeps their activity-result registrations.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.function.Consumer;

public class FragmentActivity extends Activity {
    private final SparseArray<Fragment> shown = new SparseArray<>();
    private int state = FragmentViewLifecycleOwner.CREATED;
    private final SparseArray<ActivityResultContract> contracts = new SparseArray<>();
    private final SparseArray<Consumer<Object>> callbacks = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.applyDayNight(this);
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
        fragment.mHost = new FragmentHostCallback(this);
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
            fragment.mViewLifecycleOwner = new FragmentViewLifecycleOwner();
            container.addView(view);
            fragment.onViewCreated(view);
            fragment.mState = 2;
            fragment.mViewLifecycleOwner.setCurrentState(state);
        }
    }

    /** ActivityResultRegistry.register: a launcher whose activity's result goes, parsed, to the callback. */
    public Consumer<Object> register(ActivityResultContract contract, Consumer<Object> callback) {
        // Request codes count up from 0 here; androidx draws a random code for each key.
        int requestCode = contracts.size();
        contracts.put(requestCode, contract);
        callbacks.put(requestCode, callback);
        return input -> startActivityForResult(contract.createIntent(input), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultContract contract = contracts.get(requestCode);
        if (contract == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // The result is delivered at once; androidx holds it until the fragment is started.
            callbacks.get(requestCode).accept(contract.parseResult(resultCode, data));
        }
    }

    private void remove(Fragment fragment, ViewGroup container) {
        if (fragment.view != null) {
            fragment.mViewLifecycleOwner.setCurrentState(FragmentViewLifecycleOwner.DESTROYED);
            fragment.mCalled = false;
            fragment.onDestroyView();
            if (!fragment.mCalled) {
                // androidx throws SuperNotCalledException here, not IllegalStateException.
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
                fragment.mViewLifecycleOwner.setCurrentState(newState);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        moveTo(FragmentViewLifecycleOwner.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        moveTo(FragmentViewLifecycleOwner.RESUMED);
    }

    @Override
    protected void onPause() {
        moveTo(FragmentViewLifecycleOwner.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        moveTo(FragmentViewLifecycleOwner.CREATED);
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
