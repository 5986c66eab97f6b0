package onboarding

import android.view.View
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingf.Puppy2QOnBoardingFFragment

/**
 * The second puppy question's buttons: 0 continue logs the goal and opens the onboarding paywall, 1
 * back goes the way system back does.
 */
class OnboardingClickListener(val fragment: Puppy2QOnBoardingFFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) return fragment.onBackPressed()
        val goal = fragment.selectedGoal
        with(fragment.viewModel) {
            analytics.logEvent("click_onboarding_goal_lang", mapOf("lang" to fragment.getString(R.string.language), "goal" to goal))
            analytics.logEvent("click_puppyonbording_goal_2", mapOf("goal" to goal))
            navigator.navigateToPaywallCu(goal, false, onboardingFScreenData.source)
        }
    }
}
