package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Counts quick successive taps on a view; a pause longer than {@link #WINDOW_MS} starts a new count.
 * The touch goes on to the view's click handling.
 */
public class TapCounterTouchListener implements View.OnTouchListener {
    static final long WINDOW_MS = 500;
    public int tapCount;
    public long lastTapTime;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = event.getEventTime();
            // A down within 500 ms of the previous one raises the count; downs at 0, 300 and 900
            // ms give 1, 2, 1.
            tapCount = now - lastTapTime <= WINDOW_MS ? tapCount + 1 : 1;
            lastTapTime = now;
        }
        // Returning false lets the view's own click handling receive the touch.
        return false;
    }
}
