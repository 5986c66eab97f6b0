/*
 * Drives the welcome step of onboarding L: the start button pushes the second step with the same
 * screen data, and each start of the owner logs a screen event.
 */
package lorlaren

import app.navigation.OnboardingStep
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.NavigatorCloser
import app.interactors.ScreenAnimationNavigator

class LorlaRenWelcomeViewModel(
    val prefs: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    val lorlaRenScreenData: LorlaRenScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val closeAppInteractor: NavigatorCloser
    ) : BaseViewModel() {
    var sent: Boolean = false

    /** Start: the second step of onboarding L. */
    fun onStartClick() {
        // The screen data passes on unchanged, so the next step gets the same key and onboarding
        // and paywall types.
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_L_SECOND, lorlaRenScreenData)
    }
    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_fitness_onboard_welcome")
    }
}
