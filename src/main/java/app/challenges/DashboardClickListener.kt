/*
 * A click handler whose kind picks both the host fragment and the action. Kind 0 pops the
 * ProgramStepsFragment screen through its view model, and kind 1 pops the GamesFragment screen.
 * Any other value logs the welcome start click and opens the second onboarding step with the
 * fragment's onboarding data.
 */
package app.challenges

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.GamesFragment
import com.weldalio.android.presentation.view.fragments.onboarding.StartOnBoardingFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

class DashboardClickListener(val host: BaseScreenFragment, val kind: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A host of any other type throws ClassCastException here.
                val fragment = host as ProgramStepsFragment
                fragment.viewModel.popScreenInteractor.popScreen()
            }
            1 -> {
                val fragment = host as GamesFragment
                fragment.popScreenInteractor.popScreen()
            }
            else -> {
                val fragment = host as StartOnBoardingFragment
                fragment.analytics.trackEvent("click_onboard_welcome_start", mapOf("onboarding" to fragment.onboardingData.typeOfOnBoarding))
                fragment.pushScreenInteractor.openScreen(OnboardingStep.SECOND_ONBOARDING, fragment.onboardingData)
            }
        }
    }
}
