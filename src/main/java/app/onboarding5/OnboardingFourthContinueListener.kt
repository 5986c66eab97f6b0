package app.onboarding5

import android.view.View
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFourthFragment

/** Continue on the fourth K screen: on to the role question with the same screen data. */
class OnboardingFourthContinueListener(private val fragment: OnboardingKFourthFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            analytics.trackEventWithParams("click_onboarding_continue", mapOf("onboarding" to screenData.onboardingType))
            pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CURRENT_ROLE_ONBOARDING_K, screenData)
        }
    }
}
