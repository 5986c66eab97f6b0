/*
 * Handles the role checkbox that leads to the wannabe-dog-parent path. When the callback reports
 * true, it sends the "click_onboard_dogParent_3" event name for the current onboarding type. It
 * then stores the base lesson phase for the app's language string and the "noDog" user agent.
 * Last, it opens the next step with the screen data unchanged.
 */
package app.onboarding4

import app.helpers.baseLessonId
import app.navigation.OnboardingStep
import app.ui.BooleanCallback
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardinge.CurrentRoleOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class CurrentRoleOnBoardingCallback(
    val fragment: CurrentRoleOnBoardingEFragment
) : BooleanCallback {
    override fun onChecked(isDogParent: Boolean) {
        with(fragment.viewModel) {
            val screenData = this.onboardingEScreenData
            // A false value does nothing, so unchecking never undoes preferences stored by an
            // earlier check.
            if (isDogParent) {
                a_2.a("onboarding", screenData.typeOfOnBoarding, analyticsGateway,
                    "click_onboard_dogParent_3")
                preferenceManager.setPhase(baseLessonId(resourceManager.getString(R.string.language)))
                preferenceManager.setUserAgent("noDog")
                pushScreenInteractor.openScreenWithAnimation(
                    OnboardingStep.WANNABE_DOG_PARENT_ONBOARDING_E, screenData)
            }
        }
    }
}
