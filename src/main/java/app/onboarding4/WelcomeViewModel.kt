package app.onboarding4

import webview.WebViewArgs
import com.google.android.exoplayer2.source.ads.a_2
import app.navigation.OnboardingStep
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

    /** Log in: the login screen, and the second step once the screen resumes for a paid user. */
    fun onLoginClicked() {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.LOG_IN)
        isTracked = true
    }

    /** A link of the agreement: the web page with that address. */
    fun onAgreementClicked(link: String) {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.WEB_VIEW, WebViewArgs(link))
    }

    override fun onStart(owner: LifecycleOwner) {
        // Besides the onboarding type, this event also carries paywallType under the key
        // "paywallTest".
        analyticsGateway.trackEvent("screen_onboard_welcome",
            mapOf("onboarding" to onboardingEScreenData.onboardingType, "paywallTest" to onboardingEScreenData.paywallType))
    }


}
