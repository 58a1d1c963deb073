package transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * Slides an appearing view in from the [edge] (a Gravity side), and a disappearing one out to it, by
 * [distance] pixels, or by the view's own size when distance is -1.
 */
class ChangeBoundsTransition(val distance: Int, val edge: Int) : Visibility() {
    private fun animate(view: View, appear: Boolean): Animator {
        val horizontal = edge == Gravity.LEFT || edge == Gravity.RIGHT
        // A distance of -1 uses the view's size: a 300 px-wide view entering from LEFT slides 300
        // px.
        val size = if (distance != -1) distance else if (horizontal) view.width else view.height
        // Left and top edges use a negative offset, so the view starts beyond that edge.
        val offset = (if (edge == Gravity.LEFT || edge == Gravity.TOP) -size else size).toFloat()
        val property = if (horizontal) View.TRANSLATION_X else View.TRANSLATION_Y
        return if (appear) ObjectAnimator.ofFloat(view, property, offset, 0f)
        else ObjectAnimator.ofFloat(view, property, 0f, offset).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the translation once the view has gone keeps it from staying offset
                    // if shown again.
                    property.set(view, 0f)
                }
            })
        }
    }

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?,
                          endValues: TransitionValues?): Animator = animate(view, true)

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?,
                             endValues: TransitionValues?): Animator = animate(view, false)
}
