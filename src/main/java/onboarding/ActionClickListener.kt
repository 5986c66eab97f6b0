package onboarding

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboardingf.Adult3QOnBoardingFFragment

/**
 * The third adult question's buttons: 0 continue logs the goal and opens the onboarding paywall, 1
 * back goes the way system back does.
 */
class ActionClickListener(val fragment: Adult3QOnBoardingFFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) return fragment.onBackPressed()
        val goal = fragment.selectedGoal
        with(fragment.viewModel) {
            analytics.logEvent("click_onboarding_goal_lang", mapOf("lang" to navigator.getLang(), "goal" to goal))
            analytics.logEvent("click_adultonbording_goal_3", mapOf("goal" to goal))
            router.navigateToPaywallCu(goal, false, onboardingFScreenData.source)
        }
    }
}
