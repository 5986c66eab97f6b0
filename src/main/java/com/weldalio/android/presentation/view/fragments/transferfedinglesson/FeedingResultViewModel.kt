/*
 * Loads the feeding schedule for the plan carried in the result screen data as soon as the view
 * model is built, and publishes it through scheduleLiveData. A lesson already marked COMPLETED
 * gets a restart row appended to that list. Any other status instead starts completeLesson in its
 * own doWork block. Each resume sends two analytics events built from the same course, lesson and
 * source map.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.weldalio.android.R
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.zenbenix.completeLesson
import app.zenbenix.ResultScreenData
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.helpers.AppUtils
import app.interactors.CoursesInteractor
import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FeedingScheduleItem
import com.weldalio.android.models.domain.ScheduleItem

class FeedingResultViewModel(
    screenData: ResultScreenData,
    feedingPlanInteractor: FeedingScheduleResolver,
    val coursesInteractor: CoursesInteractor,
    val analyticsGateway: AnalyticsTracker,
    val resourceManager: ResourceProvider,
) : BaseViewModel() {

    /** The plan interactor that the reset and schedule helpers read. */
    val feedingSchedulePlanInteractor = feedingPlanInteractor
    val zenbeNixParams = screenData.params
    private val feedingSchedulePlan = screenData.plan
    val scheduleLiveData: MutableLiveData<List<FeedingScheduleItem>> = MutableLiveData()
    /**
     * Built once per view model, with its text read from resources at construction, so the same
     * row instance is appended whenever a completed lesson's schedule is shown.
     */
    val restartItem = FeedingScheduleItem(
        contentType = 3,
        text = resourceManager.getString(R.string.feeding_dog_restart),
        list = null,
    )

    val resultState = SingleLiveEvent<ResultState>()


    init {
        doWork {
            val response = feedingSchedulePlanInteractor.repository.observeSchedulePlan(feedingSchedulePlan)
            // Null data becomes an empty list, so observers always get a list: a completed lesson
            // with no schedule shows just [restartItem].
            var res = response.data ?: listOf()
            if (zenbeNixParams.lessonItem.courseLessonStatus == CourseLessonStatus.COMPLETED) {
                // Copies into a mutable list so the response's own list is not modified.
                res = res.toMutableList().apply {
                    add(restartItem)
                }
            }
            // The two status checks are complementary, so each load either appends the restart row
            // or starts completion, never both.
            if (zenbeNixParams.lessonItem.courseLessonStatus != CourseLessonStatus.COMPLETED) {
                // Completion is started before scheduleLiveData is set; this line does not wait
                // for it to finish.
                doWork { completeLesson(this@FeedingResultViewModel) }
            }
            // Uses the value setter rather than postValue, so this line must run on the main
            // thread.
            scheduleLiveData.value = res
        }
    }

    sealed class ResultState {
        class Success(val scheduleItems: List<ScheduleItem>) : ResultState()
        object Error : ResultState()
        object Loading : ResultState()
    }

    /**
     * The lesson key falls back to lessonContentId when analytic is null; the map is rebuilt on
     * every call.
     */
    fun buildAnalyticsParams() = mapOf(
        "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
        "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
        "source" to zenbeNixParams.source
    )

    /**
     * Runs on every ON_RESUME of the observed lifecycle, so both events are sent again each time
     * the screen comes back.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent("screen_FeedCalc_results", buildAnalyticsParams())
        analyticsGateway.trackEvent("event_lesson_FeedCalc_complete", buildAnalyticsParams())
    }

    // The name the schedule row's click listener logs by
    val analytics get() = analyticsGateway
}
