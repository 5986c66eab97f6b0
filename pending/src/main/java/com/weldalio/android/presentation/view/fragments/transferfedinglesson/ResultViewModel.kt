/*
 * Backs the feeding-lesson result screen. On creation it loads the schedule for the plan in
 * ResultScreenData and appends a restart entry when the lesson is already completed; otherwise it
 * launches the lesson-status update. It then posts the list to scheduleItems. All of this runs
 * inside launchWork, so observers receive the list asynchronously. Each onStart logs a
 * results-screen event and a lesson-complete event, both with the same course, lesson and source
 * parameters.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FeedingScheduleItem
import com.weldalio.android.models.domain.ScheduleItem
import d7.ResultScreenData
import d7.UpdateLessonStatusCoroutine
import f5.LessonRepository
import f5.ScheduleRepository
import i7.ContentUtils
import app.base.SingleLiveEvent
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
class ResultViewModel(
    resultScreenData: ResultScreenData,
    private val scheduleRepository: ScheduleRepository,
    private val lessonRepository: LessonRepository,
    private val analytics: AnalyticsTracker,
    private val resources: ResourceProvider,
) : BaseViewModel() {

    // Extra entry appended to the schedule once the lesson is completed
    val restartItem = FeedingScheduleItem(3, resources.getString(R.string.feeding_dog_restart), null)

    /**
     * Both values are read once from resultScreenData at construction; schedulePlan is what the
     * init block passes to loadSchedule.
     */
    val lessonParams = resultScreenData.lessonParams
    val schedulePlan = resultScreenData.schedulePlan

    val scheduleItems = MutableLiveData<List<FeedingScheduleItem>>()
    val state = SingleLiveEvent<ResultState>()

    sealed class ResultState {
        object Empty : ResultState()
        object Restart : ResultState()
        class Loaded(val items: List<ScheduleItem>) : ResultState()
    }

    init {
        launchWork {
            val scheduleResponse = scheduleRepository.loadSchedule(item = schedulePlan)

            // A null data payload becomes an empty list, so for a completed lesson with no
            // schedule data the posted list holds only restartItem.
            var scheduleItems = scheduleResponse.data.orEmpty()

            val lessonParams = lessonParams
            // Completed lessons get the restart entry and no status update; any other status skips
            // the entry and launches UpdateLessonStatusCoroutine, so exactly one branch applies
            // per load.
            if (lessonParams.lesson.status == CourseLessonStatus.COMPLETED) {
                scheduleItems =
                    scheduleItems.toMutableList().apply {
                        add(restartItem)
                    }
            }

            if (lessonParams.lesson.status != CourseLessonStatus.COMPLETED) {
                launchWork(UpdateLessonStatusCoroutine(this@ResultViewModel))
            }
            // The qualified name is needed because the local scheduleItems shadows the LiveData
            // field; postValue hands the list over from inside the launched work without needing
            // the main thread.
            this@ResultViewModel.scheduleItems.postValue(scheduleItems)
        }
    }

    /**
     * Both events are logged on every start, so coming back to this screen logs the completion
     * event again.
     */
    override fun onStart(owner: LifecycleOwner) {
        analytics.logEvent(
            "screen_FeedCalc_results",
            buildEventParams(),
        )

        analytics.logEvent(
            "event_lesson_FeedCalc_complete",
            buildEventParams(),
        )
    }

    /**
     * The lesson name prefers shortTitle and falls back to title when it is null, and course comes
     * from ContentUtils by courseId. The map is rebuilt for each event, and its values may be
     * null.
     */
    private fun buildEventParams(): Map<String, Any?> {
        val lesson = lessonParams.lesson
        val course = ContentUtils.courseName(lesson.courseId)
        val lessonName = (lesson.shortTitle ?: lesson.title)
        val source = lessonParams.source
        return mapOf(
            "course" to course,
            "lesson" to lessonName,
            "source" to source,
        )
    }
}
