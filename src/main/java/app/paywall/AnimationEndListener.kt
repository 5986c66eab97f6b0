/*
 * Restarts the paywall pager's auto scroll when an animation ends, but only while the fragment is
 * resumed and the pager still allows scrolling, so a paused or locked pager stays still.
 */
package app.paywall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.Lifecycle
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment

class AnimationEndListener(
    private val fragment: OnboardingTPurchaseFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED && fragment.binding.viewpager.isScrollEnabled) {
            fragment.binding.viewpager.startAutoScroll()
        }
    }
}
