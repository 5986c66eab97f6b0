/*
 * Handles the step button for three kinds of host. On the program steps pager, it logs a next or
 * finish event with the program key and the item's analytic code. It then either moves to the next
 * page or, on the last page, runs completeLastStep in doWork. On the games screen it pops the
 * screen. On the welcome screen with the home redesign, it logs the login click, opens login and
 * sets sent.
 */
package app.challenges

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.getPaidChallengeKey
import com.weldalio.android.presentation.view.fragments.GamesFragment
import com.weldalio.android.presentation.view.fragments.lorlaren.LorlaRenFirstFragment
import com.weldalio.android.presentation.view.fragments.paidChallenges.ProgramStepsFragment

/**
 * kind chooses the expected host: 0 is ProgramStepsFragment, 1 is GamesFragment, and any other
 * value is LorlaRenFirstFragment. A host that does not match throws ClassCastException.
 */
class StepsClickListener(val host: BaseScreenFragment, val kind:Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val fragment = host as ProgramStepsFragment
                // The page is the last one when currentItem + 1 equals the item count, for example
                // page index 4 of 5 items. With no adapter the count is null, so isLast is false.
                val isLast =
                    fragment.viewBinding.pager.adapter?.itemCount == fragment.viewBinding.pager.currentItem + 1
                val position = fragment.viewBinding.pager.currentItem
                with(fragment.viewModel) {
                    if (isLast) {
                        analyticsGateway.trackEvent("click_program_exercise_stepGuide_finish",
                            mapOf("program" to screenData.challengeType.getPaidChallengeKey(),
                                "code" to (screenData.challengeItem.analytic.orEmpty())))
                        doWork { completeLastStep() }
                    } else {
                        analyticsGateway.trackEvent("click_program_exercise_stepGuide_next",
                            mapOf("program" to screenData.challengeType.getPaidChallengeKey(),
                                "code" to (screenData.challengeItem.analytic.orEmpty())))
                        // The next index always stays within the pager, because the last page
                        // takes the other branch.
                        eventLiveData.value = position + 1
                    }
                }
            }
            1 -> {
                val fragment = host as GamesFragment
                fragment.popScreenInteractor.popScreen()
            }
            else -> {
                val fragment = host as LorlaRenFirstFragment
                if (fragment.isHomeRedesignV2()) {
                    with(fragment.viewModel) {
                        analyticsGateway.trackAction("click_onboard_welcome_login")
                        pushScreenInteractor.openScreen(OnboardingStep.LOG_IN)
                        sent = true
                    }
                }
            }
        }
    }
}
