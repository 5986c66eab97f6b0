package app.onboarding5

import app.helpers.baseLessonId
import app.navigation.OnboardingStep
import app.ui.BooleanCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingk.CurrentRoleOnBoardingKFragment
import com.google.android.exoplayer2.source.ads.a_2

class NoDogChoiceListener(
    private val fragment: CurrentRoleOnBoardingKFragment
) : BooleanCallback {
    override fun onChecked(checked: Boolean) = with(fragment.viewModel) {
        // Only a check acts. Unlike the other roles, this one writes no setDogParentType value before
        // moving to the wannabe screen.
        if (checked) {
            a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "click_onboard_dogParent_3")
            preferenceManager.setPhase(baseLessonId(resourceManager.getString(R.string.language)))
            preferenceManager.setUserAgent("noDog")
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WANNABE_DOG_PARENT_ONBOARDING_K, onboardingKScreenData)
        }
    }
}
