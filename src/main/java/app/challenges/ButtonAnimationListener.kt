/*
 * Shows the description fragment's button as soon as its animation starts, and keeps the
 * fragment's animationRunning flag true until that animation ends.
 */
package app.challenges

import android.view.View
import android.view.animation.Animation
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class ButtonAnimationListener(private val fragment: PaidChallengesDescriptionFragment)
    : Animation.AnimationListener{
    override fun onAnimationStart(animation: Animation?) {
        // DescriptionScrollListener checks this flag so that it does not start a second slide-up
        // while one is still running.
        fragment.animationRunning = true;
        fragment.viewBinding.button.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.animationRunning = false;
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
