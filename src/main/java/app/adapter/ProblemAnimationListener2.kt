/*
 * Calls the problem adapter's onProblemClickListener with the stored problem and position once the
 * animation ends; start and repeat do nothing.
 */
package app.adapter

import android.view.animation.Animation
import com.weldalio.android.models.domain.ProblemItem

class ProblemAnimationListener2(
    val adapter: ProblemAdapter3,
    val problem: ProblemItem,
    val position: Int,
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // The position used is the one stored when this listener was made.
        adapter.onProblemClickListener(problem, position)
    }
}
