/*
 * Skips goal selection: tracks the no-goal action and opens the final onboarding step, carrying
 * over only the onboarding and paywall types. Unlike continue, it sets no phase and leaves the
 * view model's goal and flags untouched.
 */
package app.onboarding4

import android.view.View
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import com.weldalio.android.presentation.view.fragments.onboardinge.DogParentOnBoardingEFragment

class DogParentNoGoalClickListener(
    val fragment: DogParentOnBoardingEFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment.viewModel) {
            analyticsGateway.trackAction("click_onboard_adultGoal_noGoal")
            val screenData = this.onboardingEScreenData
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.FINAL_ONBOARDING,
                OnboardingScreenData(screenData.typeOfOnBoarding, screenData.typeOfPaywall)
            )
        }
    }
}
