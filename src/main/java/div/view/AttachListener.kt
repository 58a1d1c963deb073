package div.view

import android.view.View

/**
 * Kind 0: installs the pre-draw listener of an AdaptiveLines while its view is attached.
 */
class AttachListener(private val helper: AdaptiveLines, private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Guards against adding a second pre-draw listener when the view is attached again.
        if (helper.preDrawListener == null) {
            val listener = PreDrawListener(helper, 0)
            helper.textView.viewTreeObserver.addOnPreDrawListener(listener)
            helper.preDrawListener = listener
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removed on detach so the observer keeps no listener for a detached view.
        helper.removePreDrawListener()
    }
}
