// Stand-in for Material's accessibility "dismiss" command of a swipe-dismissable view.
package com.google.android.material.behavior;

import android.view.View;

public interface SwipeDismissCommand {
    boolean swipeDismiss(View view);
}
