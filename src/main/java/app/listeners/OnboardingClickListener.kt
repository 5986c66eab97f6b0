/*
 * Handles two clicks chosen by kind. Kind 0 hides the login screen's internet-error overlay. Any
 * other kind logs a back click with the onboarding type and pops the current onboarding screen.
 * The fragment is cast per kind.
 */
package app.listeners

import android.view.View
import com.weldalio.android.presentation.view.fragments.LogInFragment
import com.weldalio.android.presentation.view.fragments.onboardinge.CurrentRoleOnBoardingEFragment

class OnboardingClickListener(
    val fragment: BaseScreenFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment as LogInFragment).binding.internetError.root.visibility = View.GONE
            }
            else -> {
                (fragment as CurrentRoleOnBoardingEFragment).viewModel.run {
                    // The analytics call runs before popScreenInteractor, so it is made while the
                    // screen is still shown.
                    com.google.android.exoplayer2.source.ads.a_2.a(
                        "onboarding",
                        onboardingEScreenData.onboardingType,
                        analyticsGateway,
                        "click_onboarding_back"
                    )
                    popScreenInteractor.openScreen()
                }
            }
        }
    }
}
