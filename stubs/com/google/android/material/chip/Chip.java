// Stand-in for material's Chip: a check box that hands its checked changes on to the listener the app sets (field onCheckedChangeListener).
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

import listeners.SwitchCheckListener;

public class Chip extends CheckBox {
    public OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context) {
        super(context);
        super.setOnCheckedChangeListener(new SwitchCheckListener(this, 2));
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
