/*
 * Drives a view's height from an integer ValueAnimator, applying each frame's value as the layout
 * height.
 */
package app.adapter

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdateListener(
    adapter: DogBehaviorResultAdapter,
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast needs an Int animator such as ValueAnimator.ofInt.
        val height = animation.animatedValue as Int
        val params = view.layoutParams
        params.height = height
        view.requestLayout()
    }
}
