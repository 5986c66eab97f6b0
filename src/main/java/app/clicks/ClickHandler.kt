/*
 * Handles clicks for two screens, chosen by action. Action 0 pops the health-care detail screen.
 * Any other action treats the target as the puppy-goal onboarding fragment. It turns the view
 * model's three flags into a goal string and a lesson phase, tracks the continue event with that
 * goal, and opens the final onboarding step.
 */
package app.clicks

import android.view.View
import app.helpers.baseLessonId
import app.helpers.ninthLessonId
import app.helpers.secondaryLessonId
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.healthcaredetail.HealthCareDetailFragment
import com.weldalio.android.presentation.view.fragments.onboardinge.PuppyParentOnBoardingEFragment

class ClickHandler(private val target: BaseScreenFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val targetClass = target as HealthCareDetailFragment
                targetClass.popScreenInteractor.popScreen()
            }
            else -> {
                val vm = (target as PuppyParentOnBoardingEFragment).viewModel
                val resourceManager = vm.resourceManager
                val lang = resourceManager.getString(R.string.language)
                val pm = vm.preferenceManager

                val sb = StringBuilder()
                // Counts the set flags; the count drives both the goal text and the phase override
                // below.
                var selected = 0

                if (vm.isSubmitting) {
                    selected++
                    sb.append("puppy1")
                    pm.setPhase(baseLessonId(resourceManager.getString(R.string.language)))
                }
                if (vm.isLoading) {
                    selected++
                    if (sb.isNotEmpty()) sb.append(", ")
                    sb.append("tricks")
                    pm.setPhase(baseLessonId(resourceManager.getString(R.string.language)))
                }
                if (vm.puppyChoiceSelected) {
                    selected++
                    if (sb.isNotEmpty()) sb.append(", ")
                    sb.append("games")
                    pm.setPhase(baseLessonId(resourceManager.getString(R.string.language)))
                }

                // Names join in flag order, so isSubmitting plus puppyChoiceSelected gives
                // "puppy1, games". With no flag set the goal is "none" and setPhase is never
                // called.
                vm.selectedGoal = if (selected > 0) sb.toString() else "none"

                // A single tricks or games goal overrides the phase chosen above
                when {
                    selected > 1 -> pm.setPhase(baseLessonId(lang))
                    vm.isLoading -> pm.setPhase(secondaryLessonId(lang))
                    vm.puppyChoiceSelected -> pm.setPhase(ninthLessonId(lang))
                }

                vm.analyticsGateway.trackEvent(
                    "click_onboard_puppyGoal_continue",
                    mapOf("goal" to vm.selectedGoal)
                )

                // The next screen gets the same onboarding and paywall types this screen was
                // opened with.
                vm.pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.FINAL_ONBOARDING,
                    OnboardingScreenData(
                        vm.onboardingEScreenData.onboardingType,
                        vm.onboardingEScreenData.paywallType
                    )
                )
            }
        }
    }
}
