/*
 * Moves the paywall pager from a ValueAnimator's Int frames by scrolling by the stored value minus
 * the new one, then storing the new one.
 */
package app.paywall

import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import app.counters.LessonCounter
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment

class PaywallAnimationUpdater(
    private val fragment: OnboardingTPurchaseFragment,
    private val scrollState: LessonCounter,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED && fragment.binding.viewpager.isScrollEnabled) {
            val current: Int = animation.animatedValue as Int
            try {
                // If the stored value is 0 and the frame gives 30, this scrolls by -30. The
                // finally block records 30 even when the scroll throws.
                fragment.binding.viewpager.scrollBy(scrollState.value - current)
            } catch (e: IndexOutOfBoundsException) {

            } finally {
                scrollState.value = current
            }

        }
    }
}
