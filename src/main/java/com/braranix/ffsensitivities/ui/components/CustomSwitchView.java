package com.braranix.ffsensitivities.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A labelled on/off switch, as the Tools and Settings layouts use it.
 */
public class CustomSwitchView extends Switch {
    /**
     * The only constructor takes attributes, which is the one layout inflation calls.
     */
    public CustomSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
