/*
 * On continue, turns the four goal flags that the check listeners set on the view model into a
 * comma-separated goal string and a lesson phase. It then tracks the goal and moves to the final
 * onboarding step. The view model's goal field is overwritten on every click. The screen data
 * passed on keeps only the onboarding and paywall types, not the key.
 */
package app.onboarding4

import android.view.View
import app.helpers.ninthLessonId
import app.helpers.secondaryLessonId
import app.helpers.tertiaryLessonId
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardinge.DogParentOnBoardingEFragment

class DogParentContinueClickListener(
    val fragment: DogParentOnBoardingEFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment.viewModel) {
            val base = resourceManager.getString(R.string.language)
            val prefs = preferenceManager
            val goalBuilder = StringBuilder()
            // Counts the checked goals; the fixed order adult, problems, tricks, games is also the
            // order in the goal string.
            var counter = 0
            if (adultChecked) {
                counter += 1
                goalBuilder.append("adult")
                prefs.setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
            }
            if (problemsChecked) {
                counter += 1
                // The separator goes in only after an earlier goal, so the string never starts
                // with a comma.
                if (goalBuilder.isNotEmpty()) goalBuilder.append(", ")
                goalBuilder.append("problems")
                prefs.setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
            }
            if (tricksChecked) {
                counter += 1
                if (goalBuilder.isNotEmpty()) goalBuilder.append(", ")
                goalBuilder.append("tricks")
                prefs.setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
            }
            if (gamesChecked) {
                counter += 1
                if (goalBuilder.isNotEmpty()) goalBuilder.append(", ")
                goalBuilder.append("games")
            }
            // With tricks and games checked, goal becomes "tricks, games" and counter is 2. With
            // nothing checked, it is "none".
            goal = if (counter > 0) goalBuilder.toString() else "none"

            // These calls run after the per-goal ones above. With only tricks checked, tertiary is
            // stored in its block, then secondary here. With only adult checked, nothing runs
            // here, so tertiary from its block is the last call. With nothing checked, no phase is
            // stored at all.
            if (counter > 1) {
                prefs.setPhase(tertiaryLessonId(base))
            } else if (problemsChecked) {
                prefs.setPhase(tertiaryLessonId(base))
            } else if (tricksChecked) {
                prefs.setPhase(secondaryLessonId(base))
            } else if (gamesChecked) {
                prefs.setPhase(ninthLessonId(base))
            }
            analyticsGateway.trackEvent("click_onboard_adultGoal_continue", mapOf("goal" to goal))
            val screenData = this.onboardingEScreenData
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.FINAL_ONBOARDING,
                OnboardingScreenData(screenData.typeOfOnBoarding, screenData.typeOfPaywall)
            )
        }
    }
}
