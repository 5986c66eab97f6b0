package lorlaren

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.helpers.baseLessonId
import app.helpers.tertiaryLessonId
import com.weldalio.android.R

class LorlaRenAgeViewModel(
    val lorlaRenScreenData: LorlaRenScreenData,
    val preferenceManager: UserPreferences,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    /** The age chooses the course of the app's language: the first age (a puppy) the base course, the others the adult one. */
    fun chooseCourse(ageIndex: Int) {
        val language = resourceManager.getString(R.string.language)
        preferenceManager.setPhase(if (ageIndex == 0) baseLessonId(language) else tertiaryLessonId(language))
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every lifecycle start, so returning to this screen logs the same screen action
        // again.
        analyticsGateway.trackAction("screen_fitness_onboard_age")
    }
}
