package lorlaren

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator

class LorlaRenAgeViewModel(
    val lorlaRenScreenData: LorlaRenScreenData,
    val preferenceManager: UserPreferences,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    override fun onStart(owner: LifecycleOwner) {
        // Runs on every lifecycle start, so returning to this screen logs the same screen action
        // again.
        analyticsGateway.trackAction("screen_fitness_onboard_age")
    }
}
