/*
 * Visibility callback routed by kind: kind 0 scrolls the purchase screen to its bottom over
 * pageDelay milliseconds, and kind 1 shows or hides the challenge button from a Boolean. Any other
 * kind moves the lesson pager to the received page index with smooth scrolling.
 */
package app.paywall

import android.animation.ObjectAnimator
import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.lessondetailssteps.LessonDetailsStepsFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingTPurchaseFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class FragmentVisibilityHandler(val target: BaseScreenFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as OnboardingTPurchaseFragment).run {
                ObjectAnimator.ofInt(
                    binding.scrollView, "scrollY",
                    binding.contentContainer.height - binding.scrollView.height
                ).apply {
                    duration = pageDelay
                }.start()
            }
            1 -> (target as PaidChallengesDescriptionFragment).run {
                viewBinding.button.visibility = if (p1 as Boolean) View.VISIBLE else View.GONE
            }
            else -> (target as LessonDetailsStepsFragment).run {
                viewBinding.viewPager.setCurrentItem(p1 as Int, true)
            }
        }
    }
}
