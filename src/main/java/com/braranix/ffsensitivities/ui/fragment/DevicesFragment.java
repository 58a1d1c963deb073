/*
 * Shows devices for the model name passed in the fragment arguments, with a shimmer placeholder
 * while loading. onAttach requires the host to implement ProgressIndicatorListener, and
 * onCreateView binds the recycler and shimmer views and creates a fresh ScreenHolder.
 * onViewCreated observes the holder's d LiveData with a SessionEncoder tagged 20. When the
 * holder's c is empty, it sets d to FALSE and then either downloads devices, if a network is
 * connected, or loads the bundled set. showLoading reveals the indicator and shimmer and hides the
 * recycler.
 */
package com.braranix.ffsensitivities.ui.fragment;

import callbacks.SessionEncoder;

import progress.ProgressIndicatorListener;

import viewbinding.LayoutBinding;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.braranix.ffsensitivities.R;
import com.braranix.ffsensitivities.ui.MainActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.ScreenHolder;

import navhelper.ViewNavigation;

import java.util.ArrayList;

import navigation.NavigationController;

public class DevicesFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public LayoutBinding binding;
    public NavigationController deviceStore;
    /**
     * Set in onAttach; showLoading casts it to MainActivity, so the host must be that class, not
     * just any implementer.
     */
    public ProgressIndicatorListener progressListener;

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so the shimmer is shown and the recycler takes no
     * layout space; when progressIndicator is null, only these two views change.
     */
    public final void showLoading() {
        View view = ((MainActivity) this.progressListener).progressIndicator;
        if (view != null) {
            view.setVisibility(0);
        }
        ((ShimmerFrameLayout) this.binding.secondView).startShimmer();
        ((ShimmerFrameLayout) this.binding.secondView).setVisibility(0);
        ((RecyclerView) this.binding.firstView).setVisibility(8);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Attach throws at once when the host lacks the interface, instead of failing later on the
        // cast in showLoading.
        if (context instanceof ProgressIndicatorListener) {
            this.progressListener = (ProgressIndicatorListener) context;
            return;
        }
        throw new RuntimeException(context + " must implement ProgressIndicatorListener");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_devices, container, false);
        // checked follows each lookup, so a missing shimmer container is reported by its own ID
        // rather than by recycler_view.
        int checked = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.recycler_view);
        if (recyclerView != null) {
            checked = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewFinder.findChildViewById(root, R.id.shimmer_view_container);
            if (shimmerViewContainer != null) {
                this.binding = new LayoutBinding((FrameLayout) root, recyclerView, shimmerViewContainer, 4);
                androidx.appcompat.app.ActionBar actionBar = requireActivity().getSupportActionBar();
                if (actionBar != null) {
                    // Turns on the home-as-up option on the activity's action bar object, if it
                    // has one.
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                // devicesModel is replaced on every onCreateView, so onViewCreated works on a
                // fresh holder each time the view is rebuilt.
                this.devicesModel = new ScreenHolder(15);
                return (FrameLayout) this.binding.rootView;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(checked)));
    }

    public ScreenHolder devicesModel;

    @Override
    public final void onViewCreated(View view) {
        // Needs the view returned by onCreateView, since requireView throws when there is none.
        this.deviceStore = ViewNavigation.findNavController(requireView());
        MutableLiveData deviceData = (MutableLiveData) this.devicesModel.d;
        FragmentViewLifecycleOwner owner = this.mViewLifecycleOwner;
        // Observing with the view's lifecycle owner ties the observer to the view, so LiveData
        // drops it when the view is destroyed.
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        deviceData.observe(owner, new SessionEncoder(this, 20));
        Bundle arguments = new Bundle();
        // Copies the fragment arguments into a local Bundle before reading "model".
        arguments.putAll(this.mArguments);
        ScreenHolder model = this.devicesModel;
        AppCompatActivity activity = requireActivity();
        String modelName = arguments.getString("model");
        // Loading runs only when c is empty, so a holder that already has entries does not fetch
        // again.
        if (((ArrayList) model.c).isEmpty()) {
            boolean connected = false;
            ((MutableLiveData) model.d).setValue(Boolean.FALSE);
            try {
                // getActiveNetworkInfo returns null when there is no active network, and that
                // counts as not connected.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
                // With a live connection the downloadDevices path is taken; otherwise loadBundledDevices, which runs with no
                // network.
                if (connected) {
                    model.downloadDevices(activity, modelName);
                } else {
                    model.loadBundledDevices(activity, modelName);
                }
            } catch (Exception e) {
                // Any exception from the connectivity lookup or from either load call is rethrown
                // unchecked, with the original as its cause.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Clears the binding; showLoading reads it, so it must only run while the view exists.
        this.mCalled = true;
        this.binding = null;
    }
}
