package app.minonix

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator

class MinoNixViewModel(
    private val minoNixScreenData: MinoNixScreenData,
    private val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    private val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {

    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackAction(
            "screen_behaviour_concern",
        )
    }
}
