/*
 * Passes each touch event to the optional touch handler first, then to the binding's detector,
 * which must be a GestureDetector. The event counts as consumed only when that detector says so;
 * with no binding it returns false.
 */
package div.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import gestures.FragmentToolsBinding
import functions.TouchHandler
import div.core.ViewTouchHandler

class GestureTouchListener(touchHandler: ViewTouchHandler?, val gestureDetector: FragmentToolsBinding?) : View.OnTouchListener
{
    val touchHandler: TouchHandler? = touchHandler

    override fun onTouch(v: View, event: MotionEvent): Boolean
    {
        touchHandler?.let{it.invoke(v, event)}
        return gestureDetector?.let{(it.detector as GestureDetector).onTouchEvent(event)} ?: false
    }
}
