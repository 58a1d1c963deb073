package transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

/**
 * Scales an appearing view from [scale] to full size, and a disappearing one back to [scale], around the
 * pivot given as fractions of the view's size.
 */
class ScaleTransition(val scale: Float, val pivotX: Float, val pivotY: Float) : Visibility() {
    private fun animate(view: View, from: Float, to: Float): Animator {
        // The pivot fraction is multiplied by the current size; 0.5 on a 200 px-wide view gives
        // pivotX 100.
        view.pivotX = view.width * pivotX
        view.pivotY = view.height * pivotY
        return ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to))
    }

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?,
                          endValues: TransitionValues?): Animator = animate(view, scale, 1f)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?,
                             endValues: TransitionValues?): Animator =
        animate(view, 1f, scale).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Resetting the scale once the view is hidden keeps it from reappearing
                    // shrunk.
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
            })
        }
}
