/*
 * View model that holds the course for the info dialog and logs which popup was seen each time the
 * lifecycle it observes resumes.
 */
package app.whistle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import com.weldalio.android.models.domain.CourseItem

class WhistleInfoViewModel(
    private val courseItem: CourseItem,
    val analyticsGateway: AnalyticsTracker,
    val pushScreenInteractor: ScreenAnimationNavigator,
) : BaseViewModel() {

    val courseItemLiveData = MutableLiveData<CourseItem>()

    init {
        // Set at construction so an observer registered later receives the course at once.
        courseItemLiveData.value = courseItem
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Course id 43 gets the whistle tag; every other id gets the clicker tag.
        val analyticsTag = if (courseItem.id == 43) {
            "popup_whistle_info"
        } else {
            "popup_clicker_info"
        }

        analyticsGateway.trackAction(analyticsTag)
    }
}
