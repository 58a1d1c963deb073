package com.braranix.ffsensitivities.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the About screen: a title (the layout's android:text) and a subtitle shown once it is set.
 */
public class CustomItemView extends LinearLayout {
    private final TextView subtitle;

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Reads android:text from the layout. The array must be recycled once read.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView title = new TextView(context);
        // Without android:text, getText gives null and the title stays empty.
        title.setText(values.getText(0));
        values.recycle();
        title.setTextSize(16);
        addView(title);
        subtitle = new TextView(context);
        // GONE, so a row without a subtitle takes no space.
        subtitle.setVisibility(GONE);
        addView(subtitle);
    }

    public void setSubtitleText(String text) {
        subtitle.setText(text);
        // Any call shows the subtitle, including one with an empty string.
        subtitle.setVisibility(VISIBLE);
    }
}
