/*
 * Handles the puppy role choice on the current-role screen and acts only when checked. It reports
 * the click, sets the phase to the base lesson for the language resource, stores "puppy" as both
 * user agent and dog parent type, and opens the puppy-parent screen, passing the same screen data
 * through.
 */
package app.onboarding5

import app.helpers.baseLessonId
import app.navigation.OnboardingStep
import app.ui.BooleanCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingk.CurrentRoleOnBoardingKFragment
import com.google.android.exoplayer2.source.ads.a_2

class CurrentRoleChoiceListener(
    private val fragment: CurrentRoleOnBoardingKFragment
) : BooleanCallback {
    override fun onChecked(checked: Boolean) = with(fragment.viewModel) {
        if (checked) {
            a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "click_onboard_dogParent_1")
            preferenceManager.setPhase(baseLessonId(resourceManager.getString(R.string.language)))
            preferenceManager.setUserAgent("puppy")
            preferenceManager.setDogParentType("puppy")
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PUPPY_PARENT_ONBOARDING_K, onboardingKScreenData)
        }
    }
}
