/*
 * Holds the clicker screen's state. On start it claims a course through WhistleClickerInteractor
 * and caches it in course. onClickInfo turns that into a navigation event: ShowCourse for English
 * and Closed otherwise. selectedOption carries the chosen sound's raw resource id to the fragment.
 */
package app.whistle

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.WhistleClickerInteractor
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseItem

class ClickerViewModel(
    val prefs: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    val resourceManager: ResourceProvider,
    private val whistleClickerInteractor: WhistleClickerInteractor,
) :
    BaseViewModel() {

    val selectedOption: SingleLiveEvent<Int> = SingleLiveEvent()

    var course: CourseItem? = null
    val navigationEvents: SingleLiveEvent<ClickerEvent> = SingleLiveEvent()

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        doWork {
            course = whistleClickerInteractor.claimWhistleReward(44)
        }
    }

    fun onClickInfo() {
        doWork {
            if (resourceManager.getString(R.string.language) == "en") {
                // If the onStart work has not stored a course yet, the reward is claimed again
                // here, so ShowCourse never gets a null course.
                val course = course ?: whistleClickerInteractor.claimWhistleReward(44)
                navigationEvents.send(ClickerEvent.ShowCourse(course))
            } else {
                navigationEvents.send(ClickerEvent.Closed)
            }
        }
    }

    sealed class ClickerEvent {
        class ShowCourse(val course: CourseItem) : ClickerEvent()
        object Closed : ClickerEvent()
    }
}
