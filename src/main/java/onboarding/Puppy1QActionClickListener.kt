package onboarding

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy1QOnBoardingFFragment

/**
 * The first puppy question's buttons: 0 continue logs the goal and opens the onboarding paywall, 1
 * back goes the way system back does.
 */
class Puppy1QActionClickListener(val fragment: Puppy1QOnBoardingFFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) return fragment.onBackPressed()
        val goal = fragment.selectedGoal
        with(fragment.viewModel) {
            analytics.logEvent("click_onboarding_goal_lang", mapOf("lang" to navigator.getLang(), "goal" to goal))
            analytics.logEvent("click_puppyonbording_goal_1", mapOf("goal" to goal))
            router.navigateToPaywallCu(goal, false, onboardingFScreenData.source)
        }
    }
}
