package app.onboarding4

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator

class WelcomeViewModel(
    val preferences: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    val onboardingEScreenData: OnboardingEScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator) : BaseViewModel() {

    var isTracked: Boolean  = false

    override fun onStart(owner: LifecycleOwner) {
        // Besides the onboarding type, this event also carries paywallType under the key
        // "paywallTest".
        analyticsGateway.trackEvent("screen_onboard_welcome",
            mapOf("onboarding" to onboardingEScreenData.onboardingType, "paywallTest" to onboardingEScreenData.paywallType))
    }


}
