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

    /**
     * Saves the age answer as onboarding N's age step does: under six months is a puppy's parent
     * (age type 2), older an adult dog's (1); "don't know" saves nothing.
     */
    fun saveAge(index: Int) {
        when (index) {
            0 -> { preferenceManager.setMaxItems(2); preferenceManager.setDogParentType("puppy") }
            1 -> { preferenceManager.setMaxItems(1); preferenceManager.setDogParentType("adult") }
        }
    }
}
