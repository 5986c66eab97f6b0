/*
 * Click listener shared by two screens and chosen by kind. Kind 0 pops the login screen. Any other
 * kind skips the role onboarding step: it logs the skip, stores the base lesson id for the current
 * language and sets the goal to none. It then opens the puppy-parent onboarding step with the same
 * onboarding data.
 */
package app.listeners

import android.view.View
import app.helpers.baseLessonId
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.LogInFragment
import com.weldalio.android.presentation.view.fragments.onboardinge.CurrentRoleOnBoardingEFragment
import com.google.android.exoplayer2.source.ads.a_2

class OnboardingClickListener2(private val owner: BaseScreenFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The owner must be the fragment type for its kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val f = owner as LogInFragment
                f.popScreenInteractor.popScreen()
            }
            else -> {
                val f = owner as CurrentRoleOnBoardingEFragment
                val viewModel = f.viewModel
                val onboardingData = viewModel.onboardingEScreenData
                a_2.a("onboarding", onboardingData.onboardingType, viewModel.analyticsGateway, "click_onboarding_skip")
                val preferenceManager = viewModel.preferenceManager
                preferenceManager.setLessonId(baseLessonId(viewModel.resourceManager.getString(R.string.language)))
                preferenceManager.saveGoal("none")
                viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PUPPY_PARENT_ONBOARDING_E, onboardingData)
            }
        }
    }
}
