package com.google.android.gms.internal.ads;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The Welcome screen's view binding: c holds the start button and d the text with the links.
 */
public final class sl {
    public Object c;
    public Object d;

    public sl(ConstraintLayout root, MaterialButton startButton, MaterialTextView bottomText) {
        this.c = startButton;
        this.d = bottomText;
    }
}
