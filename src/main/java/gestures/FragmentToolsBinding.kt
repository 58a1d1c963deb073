package gestures

import android.view.GestureDetector

/** Holds the gesture detector that decides whether a touch event is consumed. */
class FragmentToolsBinding(val detector: GestureDetector?)
