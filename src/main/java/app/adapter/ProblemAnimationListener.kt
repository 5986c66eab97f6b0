/*
 * Waits for an animation to finish, then passes the stored problem item to the host adapter's
 * onItemClickListener; start and repeat events are ignored.
 */
package app.adapter

import android.view.animation.Animation
import com.weldalio.android.models.domain.ProblemItem

class ProblemAnimationListener(
    private val host: PuppyFaqPagerAdapter,
    private val problemItem: ProblemItem
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        host.onItemClickListener(problemItem)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
