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
    /**
     * The age chooses the course of the app's language, as the other variants' parent choices do:
     * the second age (an adult dog) the adult course, the others (a puppy, not known) the base one.
     */
    fun chooseCourse(ageIndex: Int) {
        val language = resourceManager.getString(R.string.language)
        preferenceManager.setPhase(if (ageIndex == 1) tertiaryLessonId(language) else baseLessonId(language))
    }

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
