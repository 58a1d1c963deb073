// Stand-in for Material's accessibility "dismiss" command of a swipe-dismissable view.
package com.google.android.material.button;

import android.view.View;

public interface a_2 {
    boolean swipeDismiss(View view);
}
