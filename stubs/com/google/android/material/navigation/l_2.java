// Stand-in for Material's navigation bar view: f is the item-selected listener.
package com.google.android.material.navigation;

public class l_2 {
    public Object f;
}
