package app.onboarding8

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.NavigatorCloser
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.onboarding6.OnboardingPaywallData

class OnboardingWelcomeScreen(
    val prefs: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    private val onboardingNScreenData: OnboardingPaywallData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val closeAppInteractor: NavigatorCloser,
): BaseViewModel() {

    var welcomeShown = false

    /**
     * The screen event is sent once per instance, when it is built, before any user action.
     */
    init {
        analyticsGateway.trackAction("screen_onboarding_welcome")
    }


}
