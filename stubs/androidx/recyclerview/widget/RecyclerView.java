// Stand-in for androidx RecyclerView: the framework's ListView, inflatable from layouts.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Extends ListView in this stub; the real RecyclerView extends ViewGroup.
 */
public class RecyclerView extends ListView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
