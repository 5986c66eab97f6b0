package onboarding

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.onboardingf.CurrentRoleOnBoardingFFragment

/** The onboarding F role screen's buttons: 0 continue goes on to the final onboarding step, 1 back one screen. */
class CurrentRoleActionClickListener(val fragment: CurrentRoleOnBoardingFFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            fragment.openVariantStep("click_onboarding_continue", OnboardingStep.FINAL_ONBOARDING)
        } else {
            fragment.variantBack()
        }
    }
}
