/*
 * Handles the adult role choice on the current-role screen and acts only when checked; an uncheck
 * is ignored. It reports the click, sets the phase to the tertiary lesson for the language
 * resource, stores "adult" as both user agent and dog parent type, then opens the dog-parent goal
 * screen with the same screen data.
 */
package app.onboarding5

import app.helpers.tertiaryLessonId
import app.navigation.OnboardingStep
import app.ui.BooleanCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingk.CurrentRoleOnBoardingKFragment
import com.google.android.exoplayer2.source.ads.a_2

class AdultRoleChoiceListener(
    private val fragment: CurrentRoleOnBoardingKFragment
) : BooleanCallback {
    override fun onChecked(checked: Boolean) = with(fragment.viewModel) {
        if (checked) {
            a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "click_onboard_dogParent_2")
            preferenceManager.setPhase(tertiaryLessonId(resourceManager.getString(R.string.language)))
            preferenceManager.setUserAgent("adult")
            preferenceManager.setDogParentType("adult")
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.DOG_PARENT_ONBOARDING_K, onboardingKScreenData)
        }
    }
}
