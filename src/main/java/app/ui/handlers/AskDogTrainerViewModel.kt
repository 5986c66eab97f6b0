/*
 * Holds the dog-trainer description screen data together with navigation, analytics and preference
 * dependencies. On start, it passes the screen data's from value, under "source", with the
 * analytics tracker and the screen name to a_2.a.
 */
package app.ui.handlers

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.google.android.exoplayer2.source.ads.a_2

class AskDogTrainerViewModel(
    val askDogTrainerDescriptionScreenData: AskDogTrainerDescriptionScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val preferenceManager: UserPreferences
) : BaseViewModel() {

    /**
     * The event is sent on each start call rather than once at construction.
     */
    override fun onStart(owner: LifecycleOwner) {
        a_2.a(
            "source",
            askDogTrainerDescriptionScreenData.from,
            analyticsGateway,
            "screen_chat_How_it_works"
        )
    }
}
