/*
 * Handles the welcome login button on OnboardingKFirstFragment. Only when isDebug() returns true
 * does it report the click, open LOG_IN and set loginRequested; otherwise the click does nothing.
 */
package app.onboarding5

import android.view.View
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFirstFragment
import app.navigation.OnboardingStep

class OnboardingKLoginClickListener(
    private val fragment: OnboardingKFirstFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.prefs.isDebug()) {
            with(fragment.viewModel) {
                analyticsGateway.logEvent("click_onboard_welcome_login")
                pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOG_IN)
                loginRequested = true
            }
        }
    }
}
