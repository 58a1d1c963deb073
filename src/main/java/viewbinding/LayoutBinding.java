package viewbinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The Devices screen's view binding: the root, the device list and the shimmer placeholder.
 */
public final class LayoutBinding {
    /**
     * The fields are typed Object, so readers cast firstView back to RecyclerView and secondView
     * back to ShimmerFrameLayout.
     */
    public final Object rootView;
    public final Object firstView;
    public final Object secondView;

    public LayoutBinding(FrameLayout root, RecyclerView list, ShimmerFrameLayout shimmer, int kind) {
        this.rootView = root;
        this.firstView = list;
        this.secondView = shimmer;
    }
}
