/*
 * Skips puppy goal selection: tracks the no-goal action and opens the final onboarding step. It
 * carries over only the onboarding and paywall types from the view model's screen data.
 */
package app.onboarding4

import android.view.View
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import com.weldalio.android.presentation.view.fragments.onboardinge.PuppyParentOnBoardingEFragment

class PuppyParentNoGoalClickListener(
    val fragment: PuppyParentOnBoardingEFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment.viewModel) {
            analyticsGateway.trackAction("click_onboard_puppyGoal_noGoal")
            val screenData = this.screenData
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.FINAL_ONBOARDING,
                OnboardingScreenData(screenData.typeOfOnBoarding, screenData.typeOfPaywall)
            )
        }
    }
}
