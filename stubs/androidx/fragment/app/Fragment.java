// Stand-in for androidx Fragment: the lifecycle hooks and accessors the app calls, driven by the activity stand-in FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Fragment {
    /** Set by onDestroyView, checked by the host. */
    public boolean mCalled;
    /** The view's lifecycle owner, between onCreateView and onDestroyView. */
    public FragmentViewLifecycleOwner mViewLifecycleOwner;
    /** The arguments. */
    public Bundle mArguments;
    /** State: -1 initializing, 0 attached, 1 created, 2 view created. */
    public int mState = -1;
    /** Listeners run when the fragment is attached, before onAttach. */
    public final ArrayList<Runnable> mOnPreAttachedListeners = new ArrayList<>();
    /** The host, while attached. */
    public FragmentHostCallback mHost;
    /** The view returned by onCreateView. */
    public View view;

    public Fragment() {
    }

    /**
     * Only onDestroyView sets mCalled here; in androidx, onAttach and onCreate set it too.
     */
    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * androidx also passes the saved state Bundle as a second argument.
     */
    public void onViewCreated(View view) {
    }

    public void onDestroyView() {
        mCalled = true;
    }

    /** Null while detached. */
    public final Context getContext() {
        return mHost == null ? null : mHost.mActivity;
    }

    public final AppCompatActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (AppCompatActivity) mHost.mActivity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this
                    + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final String getString(int resId) {
        return requireContext().getResources().getString(resId);
    }

    public final void startActivity(Intent intent) {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        mHost.mActivity.startActivity(intent);
    }
}
