package listeners

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import onboarding.openVariantStep

/** Start on the onboarding G and H welcome screens: on to the second step. */
class StartClickListener(val fragment: BaseScreenFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openVariantStep("click_onboarding_start", OnboardingStep.FIRST_START_ONBOARDING)
    }
}
