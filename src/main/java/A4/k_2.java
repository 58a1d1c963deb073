package A4;

import android.view.View;

/**
 * Holds the view that receives content committed through its input connection.
 */
public final class k_2 {
    public final View c;

    public k_2(View view) {
        this.c = view;
    }
}
