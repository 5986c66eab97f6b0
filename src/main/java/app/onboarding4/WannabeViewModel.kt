/*
 * Holds the tracker, screen data, two navigators, preferences and resource provider as public
 * properties for callers to use; its only own behavior is a screen event on start.
 */
package app.onboarding4

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator

class WannabeViewModel(val analyticsGateway: AnalyticsTracker,
                       val onboardingEScreenData: OnboardingEScreenData,
                       val pushScreenInteractor: ScreenAnimationNavigator,
                       val popScreenInteractor: ScreenNavigator,
                       val preferenceManager: UserPreferences,
                       val resourceManager: ResourceProvider) : BaseViewModel() {



    /**
     * Tracks the screen name alone, without the onboarding or paywall type.
     */
    override fun onStart(owner: LifecycleOwner) {

        analyticsGateway.trackAction("screen_onboard_wannabe")
    }

}
