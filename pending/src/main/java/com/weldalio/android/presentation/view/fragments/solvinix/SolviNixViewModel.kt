/*
 * Drives a lesson shown as a step-by-step exchange. A button click posts an echo step with the
 * button text, then a placeholder step, and later posts the step in stepItems whose id matches the
 * button. complete() marks the lesson done through the use case and then signals completion, and
 * buildAnalyticsParams and sendRateUsEvent build the analytics data.
 */
package com.weldalio.android.presentation.view.fragments.solvinix

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Button
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.StepItem
import domain.LessonUseCase
import kotlinx.coroutines.delay
import app.base.SingleLiveEvent
import narrative.NarrativeDetailScreenData
import navigation.NarrativeRouter
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import utils.courseAnalyticsName

class SolviNixViewModel(
    solviNixScreenData: NarrativeDetailScreenData,
    private val lessonUseCase: LessonUseCase,
    private val router: NarrativeRouter,
    private val source: String,
    private val analytics: AnalyticsTracker,
    private val courseRepository: UserPreferences
) : BaseViewModel() {

    var stepIndex = 0
    /**
     * This comes from the screen data and is the source used in the analytics params. It is
     * separate from the source constructor parameter.
     */
    val source2: String = solviNixScreenData.courseSource
    /**
     * Read by sendRateUsEvent. Only 2, 14 and 29 map to named milestones.
     */
    var rateUsStepCount = 0


    val lessonItem: LessonItem = solviNixScreenData.lesson
    /**
     * The position and total are forwarded to updateLessonStatus. The position is passed plus one.
     */
    private val lessonPosition: Int = solviNixScreenData.position
    private val lessonTotal : Int = solviNixScreenData.total

    val stepItemLiveData = SingleLiveEvent<StepItem>()
    val currentStepLiveData = SingleLiveEvent<StepItem?>()
    val completeLiveData = SingleLiveEvent<Unit>()

    /**
     * Starts empty, and onButtonClick searches it by id. If nothing here matches, the current step
     * that gets posted is null.
     */
    val stepItems = ArrayList<StepItem>()

    val rateUsLiveData = SingleLiveEvent<Unit>()

    val titleLiveData = SingleLiveEvent<String>()
    val openLiveData = SingleLiveEvent<Unit>()
    val closeLiveData = SingleLiveEvent<Unit>()

    val finishLiveData = SingleLiveEvent<Unit>()


    fun sendRateUsEvent() {
        // Example: a count of 14 sends "15lessons". A count of 5 does not match any branch, so it
        // sends "courseComplete".
        val source = when (rateUsStepCount) {
            2 -> "3lessons"
            14 -> "15lessons"
            29 -> "30lessons"
            else -> "courseComplete"
        }
        analytics.logEvent("popup_rateUs", mapOf("source" to source))
    }

    /**
     * If the lesson is not yet completed, the status is saved first and the event is posted only
     * when silent is false. If the lesson is already completed, the event is posted even when
     * silent is true.
     */
    fun complete(silent: Boolean) {
        if (lessonItem.status != CourseLessonStatus.COMPLETED) {
            launchWork {
                // Example: a lesson at position 0 with a total of 10 is saved with position 1 and
                // total 10.
                lessonUseCase.updateLessonStatus(lessonItem, lessonPosition + 1, lessonTotal, CourseLessonStatus.COMPLETED)
                // The local item is updated only after the save line has finished, so a later call
                // takes the already-completed branch.
                lessonItem.status = CourseLessonStatus.COMPLETED
                if (!silent) {
                    completeLiveData.postValue(Unit)
                }
            }
        } else {
            completeLiveData.postValue(Unit)
        }
    }

    fun buildAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "course" to courseAnalyticsName(lessonItem.courseId),
            "lesson" to (lessonItem.alternativeName ?: lessonItem.name),
            "source" to source2
        )
    }

    fun onButtonClick(item: Button) {
        launchWork {
            // This first step echoes the clicked button's text with id 0 and a final flag of true.
            stepItemLiveData.postValue(
                StepItem(
                    0,
                    item.text,
                    null,
                    null,
                    null,
                    true
                )
            )
            delay(200)
            // After 200 ms, a placeholder step with id -1, empty text and a false flag follows the
            // echo.
            stepItemLiveData.postValue(
                StepItem(
                    -1,
                    "",
                    null,
                    null,
                    null,
                    false
                )
            )
        }
        // The lookup runs in its own launchWork block with its own 900 ms delay. It posts the
        // first stepItems entry whose id equals the button id, or null if none matches.
        launchWork {
            delay(900)
            currentStepLiveData.postValue(stepItems.firstOrNull{ it.id == item.id })
        }
    }
}
