/*
 * View model for the 15-minute onboarding step; it keeps the navigators and screen data that its
 * fragment's listeners use, and logs a screen event when its owner starts.
 */
package lorlaren

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenNavigator
import app.interactors.ScreenAnimationNavigator

class Onboarding15MinViewModel(
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
    val lorlaRenScreenData: LorlaRenScreenData
) : BaseViewModel() {

    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_fitness_onboard_15min")
    }
}
