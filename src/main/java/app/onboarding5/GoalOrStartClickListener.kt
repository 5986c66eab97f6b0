/*
 * Serves two screens by kind. Kind 0 is the adult goal no-goal button: it reports the click and
 * opens final onboarding without touching the goal flags or goalSummary. Any other kind is the
 * welcome start button: it reports the click and opens ONBOARDING_N_SECOND with the view model's
 * onboardingNScreenData. A kind paired with the wrong fragment fails on the cast.
 */
package app.onboarding5

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.onboardingk.DogParentOnBoardingKFragment
import com.weldalio.android.presentation.view.fragments.onboardingn.first.OnboardingNFirstFragment

// kind 0 handles the adult goal "no goal" button; any other kind the welcome start button
class GoalOrStartClickListener(
    private val target: BaseScreenFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> {
            with((target as DogParentOnBoardingKFragment).viewModel) {
                analyticsGateway.logEvent("click_onboard_adultGoal_noGoal")
                openFinalOnboarding()
            }
        }
        else -> {
            with((((target as OnboardingNFirstFragment)).viewModel)) {
                analyticsGateway.logEvent("click_welcome_start")
                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_SECOND, onboardingNScreenData)
            }
        }
    }
}
