/*
 * Handles the next click on the 15-minute step: logs the click with its source, then pushes the
 * fifth step with the screen data unchanged.
 */
package lorlaren

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFourthFragment

class NextButtonClickListener(private val fragment: LorlaRenFourthFragment) : View.OnClickListener {
    override fun onClick(it: View?) = fragment.viewModel.run {
        analyticsGateway.trackEvent("click_fitness_onboard_next", mapOf("source" to "fitness onboard 15min"))
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_L_FIFTH, lorlaRenScreenData)
    }
}
