/*
 * Handles the tips and login clicks. Kind 0 expects a ProgramStepsFragment: it logs the tips icon
 * click and opens the program tips screen with the challenge type, analytic code and contents. Any
 * other kind expects a StartOnBoardingFragment. Only when the home redesign applies, it logs the
 * login click, opens login and sets shouldShowSecondOnboarding.
 */
package app.challenges

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.getPaidChallengeKey
import com.weldalio.android.presentation.view.fragments.onboarding.StartOnBoardingFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

class TipsClickListener(
    private val host: BaseScreenFragment,
    private val kind : Int,
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A host of the wrong type throws ClassCastException.
                with((host as ProgramStepsFragment).viewModel) {
                    analyticsGateway.trackEvent("click_program_exercise_tips_icon",
                        mapOf("program" to screenData.challengeType.getPaidChallengeKey(),
                            "code" to (screenData.challengeItem.analytic.orEmpty()))
                    )
                    val programTipsData = ProgramTipsData(
                        screenData.challengeType,
                        "ProgramTipsScreenData",
                        screenData.challengeItem.analytic.orEmpty(),
                        screenData.challengeItem.contents
                    )
                    pushScreenInteractor.openScreen(OnboardingStep.PROGRAM_TIPS, programTipsData)
                }
            }
            else -> {
                val fragment = host as StartOnBoardingFragment
                if (fragment.isHomeRedesignV2()) {
                    with(fragment) {
                        analytics.trackAction("click_onboard_welcome_login")
                        pushScreenInteractor.openScreen(OnboardingStep.LOG_IN)
                        shouldShowSecondOnboarding = true
                    }
                }
            }
        }
    }
}
