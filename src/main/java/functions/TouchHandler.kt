package functions

import android.view.MotionEvent
import android.view.View

/** A callback that receives every touch event of a view; its result is not used. */
fun interface TouchHandler {
    /**
     * Returns nothing, so it cannot consume an event itself.
     */
    operator fun invoke(v: View, event: MotionEvent)
}
