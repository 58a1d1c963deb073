// Stand-in for Material's SwipeDismissBehavior: whether a view may be dismissed and the swipe direction.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    /** 0 start to end, 1 end to start, anything else either way. */
    public int swipeDirection = 2;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
