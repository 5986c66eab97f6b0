package steps

import android.view.View
import app.navigation.OnboardingStep
import onboarding.openVariantStep
import onboarding.variantBack
import com.weldalio.android.presentation.view.fragments.onboardingg.CurrentRoleOnboardingGFragment

/** The onboarding G role screen's buttons: 0 continue goes on to the final onboarding step, 1 back one screen. */
class RoleClickListener(val fragment: CurrentRoleOnboardingGFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            fragment.openVariantStep("click_onboarding_continue", OnboardingStep.FINAL_ONBOARDING)
        } else {
            fragment.variantBack()
        }
    }
}
