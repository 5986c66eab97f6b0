/*
 * Shrinks the holder's row from its height at the time run() executes down to zero over 300 ms,
 * easing in and out, and passes each frame to a HeightAnimatorUpdateListener given the adapter and
 * the row view.
 */
package app.adapter

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

import app.ui.holders.ToggleViewHolder2

class CollapseRunnable(
    val adapter: DogBehaviorResultAdapter,
    val holder: ToggleViewHolder2,
) : Runnable {

    override fun run() {
        val animator =
            ValueAnimator.ofInt(holder.itemView.height, 0)
        animator.duration = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(
            HeightAnimatorUpdateListener(
                adapter,
                holder.itemView
            )
        )
        animator.start()
    }

}
