/*
 * Handles the adoption aim on the wannabe screen and acts only when checked. It reports the aim as
 * adoption, sets the phase to the primary lesson for the language, stores "wanna_be_dog_parent" as
 * dog parent type and opens final onboarding.
 */
package app.onboarding5

import app.helpers.primaryLessonId
import app.ui.BooleanCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingk.WannabeDogParentOnBoardingKFragment
import com.google.android.exoplayer2.source.ads.a_2

class WannabeAdoptionChoiceListener(
    private val fragment: WannabeDogParentOnBoardingKFragment
) : BooleanCallback {
    override fun onChecked(checked: Boolean) = with(fragment.viewModel) {
        if (checked) {
            a_2.a("aim", "adoption", analyticsGateway, "click_onboard_wannabeAim")
            preferenceManager.setPhase(primaryLessonId(resourceManager.getString(R.string.language)))
            preferenceManager.setDogParentType("wanna_be_dog_parent")
            openFinalOnboarding()
        }
    }
}
