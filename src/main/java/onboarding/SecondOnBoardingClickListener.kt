package onboarding

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.onboardingf.SecondOnBoardingFFragment

/** The onboarding F second screen's buttons: 0 subscribe goes to the onboarding paywall, 1 continue to the role step. */
class SecondOnBoardingClickListener(val fragment: SecondOnBoardingFFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            fragment.openVariantStep("click_onboarding_subscribe", OnboardingStep.ONBOARDING_PAYWALL)
        } else {
            fragment.openVariantStep("click_onboarding_continue", OnboardingStep.FOURTH_ONBOARDING)
        }
    }
}
