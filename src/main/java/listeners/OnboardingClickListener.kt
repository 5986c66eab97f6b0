package listeners

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import onboarding.openVariantStep
import com.weldalio.android.presentation.view.fragments.onboardingf.StartOnBoardingFFragment
import com.weldalio.android.presentation.view.fragments.onboardingf.WannabeDogParentOnBoardingFFragment

/**
 * Continue on the onboarding F welcome screen (on to the second step) or on its would-be parent
 * screen (on to the final onboarding step). Any other fragment throws ClassCastException.
 */
class OnboardingClickListener(val fragment: BaseScreenFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment is StartOnBoardingFFragment) {
            fragment.openVariantStep("click_onboarding_start", OnboardingStep.FIRST_START_ONBOARDING)
        } else {
            (fragment as WannabeDogParentOnBoardingFFragment).viewModel.sendFinalOnboardingEvent()
        }
    }
}
