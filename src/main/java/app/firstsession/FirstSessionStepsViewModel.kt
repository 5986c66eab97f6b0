/*
 * Holds the content steps of one lesson for the steps screen and logs a screen view on every
 * resume.
 */
package app.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.FirstSessionLessonInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.ContentStepItem

class FirstSessionStepsViewModel(
    val stepsData: FirstSessionStepsScreenData,
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
    val saveFirstSessionLessonInteractor: FirstSessionLessonInteractor
) : BaseViewModel() {

    val steps = MutableLiveData<List<ContentStepItem>>()
    val selectedStep = SingleLiveEvent<Int>()

    init {
        // Posted once, at construction, from the lesson passed in the screen data.
        steps.postValue(stepsData.lessonItem.contentStepItems)
    }

    override fun onResume(owner: LifecycleOwner) {
        stepsData.lessonItem.let {
            // A missing helpCourseId or analytic is sent as an empty string, so the Day and code
            // keys are always present in the event.
            val dayNumber = it.helpCourseId ?: ""
            val stepTypeShort = it.analytic ?: ""
            analyticsGateway.trackEvent(
                "screen_session_stepGuide", mapOf("Day" to dayNumber, "content" to it.courseId.toContentName(), "code" to stepTypeShort)
            )
        }
    }
}
