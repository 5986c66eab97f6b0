package steps

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import onboarding.openVariantStep
import com.weldalio.android.presentation.view.fragments.onboardingg.SecondOnboardingGFragment

/**
 * The second screen's buttons of onboarding G (0 next, 1 back) and H (0 back, 1 next): next goes on
 * to the role step, back the way system back does.
 */
class SecondOnboardingClickListener(val fragment: BaseScreenFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val next = if (fragment is SecondOnboardingGFragment) 0 else 1
        if (kind == next) {
            fragment.openVariantStep("click_onboarding_continue", OnboardingStep.FOURTH_ONBOARDING)
        } else {
            (fragment as base.BaseFragment).onBackPressed()
        }
    }
}
