package app.onboarding8

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.NavigatorCloser
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.OnboardingStep
import app.onboarding6.OnboardingPaywallData
import webview.WebViewArgs

class OnboardingWelcomeScreen(
    val prefs: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    val onboardingNScreenData: OnboardingPaywallData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val closeAppInteractor: NavigatorCloser,
): BaseViewModel() {

    var welcomeShown = false

    /** Set when the user went to log in; a paid user coming back goes on to the second step. */
    var openNextOnResume = false

    val screenData: OnboardingPaywallData get() = onboardingNScreenData

    /** Start: the second step of the onboarding. */
    fun next() {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_SECOND, screenData)
    }

    /** Log in: the login screen, and the second step once the screen resumes for a paid user. */
    fun doLogin() {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOG_IN)
        openNextOnResume = true
    }

    /** A link of the agreement: the web page with that address. */
    fun doPolicy(link: String) {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WEB_VIEW, WebViewArgs(link))
    }

    /**
     * The screen event is sent once per instance, when it is built, before any user action.
     */
    init {
        analyticsGateway.trackAction("screen_onboarding_welcome")
    }


}
