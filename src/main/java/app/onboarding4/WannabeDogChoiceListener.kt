/*
 * Reacts to the wannabe dog parent option. When it is selected, the listener passes the aim values
 * and event name to a_2.a. It then stores the primary lesson phase for the current language string
 * and the wanna_be_dog_parent type, and moves to the final onboarding step.
 */
package app.onboarding4

import app.helpers.primaryLessonId
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData
import app.ui.BooleanCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardinge.WannabeDogParentOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class WannabeDogChoiceListener(val fragment: WannabeDogParentOnBoardingEFragment) : BooleanCallback {

    override fun onChecked(selected: Boolean) {

        val viewModel = fragment.viewModel
        val preferences = viewModel.preferenceManager

        // Unchecking does nothing, so nothing stored earlier is undone.
        if (selected) {
            a_2.a("aim", "adoption", viewModel.analyticsGateway, "click_onboard_wannabeAim")

            preferences.setPhase(
                primaryLessonId(viewModel.resourceManager.getString(R.string.language))
            )
            preferences.setDogParentType("wanna_be_dog_parent")
        // Navigation happens inside the selected branch, after both preferences are written.
        viewModel.pushScreenInteractor.openScreenWithAnimation(
            OnboardingStep.FINAL_ONBOARDING,
            OnboardingScreenData(viewModel.onboardingEScreenData.onboardingType,
                viewModel.onboardingEScreenData.paywallType)
        )
        }
    }
}
