package transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

/**
 * Fades an appearing view from [alpha] to opaque, and a disappearing one from opaque to [alpha].
 */
class FadeTransition(val alpha: Float) : Visibility() {
    /**
     * With alpha 0.3, the view fades in from 30% opacity.
     */
    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?,
                          endValues: TransitionValues?): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, alpha, 1f)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?,
                             endValues: TransitionValues?): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, alpha).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restoring opacity once the view is hidden makes it show fully if it becomes
                    // visible again.
                    view.alpha = 1f
                }
            })
        }
}
