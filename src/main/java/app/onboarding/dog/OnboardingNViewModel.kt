/*
 * Supplies the dog-name screen with its two navigators, its paywall data and its analytics
 * tracker, and records a screen-view event whenever the screen is resumed.
 */
package app.onboarding.dog

import androidx.lifecycle.LifecycleOwner
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.base.BaseViewModel
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.onboarding6.OnboardingPaywallData

class OnboardingNViewModel(
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
    val preferenceManager: UserPreferences,
    val onboardingNScreenData: OnboardingPaywallData
) : BaseViewModel() {

    /**
     * Each call logs the event once, so returning to the screen logs it again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_onboarding_name")
    }
}
