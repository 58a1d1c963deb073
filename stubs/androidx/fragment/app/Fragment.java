// Stand-in for androidx Fragment: the lifecycle hooks and accessors the app calls, driven by the activity stand-in j.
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
    /** mCalled: set by onDestroyView (t), checked by the host. */
    public boolean E;
    /** The view's lifecycle owner, between onCreateView and onDestroyView. */
    public Y_2 P;
    /** The arguments. */
    public Bundle g;
    /** State: -1 initializing, 0 attached, 1 created, 2 view created. */
    public int b = -1;
    /** Listeners run when the fragment is attached, before onAttach. */
    public final ArrayList<Runnable> T = new ArrayList<>();
    /** The host, while attached. */
    public A_2 u;
    /** The view returned by onCreateView. */
    public View view;

    public Fragment() {
    }

    public void onAttach(Context context) {
    }

    /** onCreate. */
    public void q(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void C(View view) {
    }

    /** onDestroyView. */
    public void t() {
        E = true;
    }

    /** getContext: null while detached. */
    public final Context e() {
        return u == null ? null : u.b;
    }

    /** requireActivity. */
    public final AppCompatActivity F() {
        if (u == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (AppCompatActivity) u.b;
    }

    /** requireContext. */
    public final Context G() {
        Context context = e();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** requireView. */
    public final View H() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this
                    + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    /** getString. */
    public final String h(int resId) {
        return G().getResources().getString(resId);
    }

    /** startActivity. */
    public final void L(Intent intent) {
        if (u == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        u.b.startActivity(intent);
    }
}
