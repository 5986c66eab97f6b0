/*
 * Runs a branching lesson made of steps: a button click echoes the button's text as a step, clears
 * it after 200 ms, and at 900 ms posts the step whose id matches the button's next-step id.
 * Completion stores COMPLETED through the interactor and posts finishEvent. The steps list must be
 * filled before clicks, or the lookup posts null. finishedCount only picks the source label that
 * sendAnalytics sends with the rate-us event.
 */
package com.weldalio.android.presentation.viewmodel

import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import app.analytics.UserPreferences
import app.common.main.data.db.LessonDao
import app.common.main.domain.interactor.CoursesInteractor
import app.common.main.presentation.ui.args.NarrativeDetailArgsViewModel
import app.common.main.utils.ViewUtils

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Button
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.StepItem

import kotlinx.coroutines.delay

class SolviNixViewModel(
    lessonItemArgs: NarrativeDetailArgsViewModel,
    private val coursesInteractor: CoursesInteractor,
    private val lessonDao: LessonDao,
    private val language: String,
    private val analytics: AnalyticsTracker,
    private val prefs: UserPreferences
) : BaseViewModel() {

    val source = lessonItemArgs.source

    val lessonItem = lessonItemArgs.lessonItem
    var lessonIndex = lessonItemArgs.lessonIndex
    val totalLessons = lessonItemArgs.totalLessons

    var stepCount = 0
    /**
     * Read by sendAnalytics to choose the rate-us source label.
     */
    var finishedCount = 0

    val stepEvent = SingleLiveEvent<StepItem>()
    val selectedStepEvent = SingleLiveEvent<StepItem>()

    val finishEvent = SingleLiveEvent<Unit>()

    /**
     * Filled by the caller; onButtonClick searches it by id.
     */
    var steps = arrayListOf<StepItem>()

    val rateUsEvent = SingleLiveEvent<Unit>()

    val ratingStepEvent = SingleLiveEvent<String>()

    val trainingEvent = SingleLiveEvent<Unit>()

    val finalLessonEvent = SingleLiveEvent<Unit>()

    val unlockEvent = SingleLiveEvent<Unit>()

    fun sendAnalytics() {
        // Values other than 2, 14 and 29 are sent as courseComplete; for example, 0 gives
        // courseComplete.
        val source = when (finishedCount) {
            2 -> "3lessons"
            14 -> "15lessons"
            29 -> "30lessons"
            else -> "courseComplete"
        }
        analytics.logEvent(
            "popup_rateUs", mapOf(
                "source" to source
            )
        )
    }

    fun onButtonClick(item: Button) {
        // The two coroutines run separately: the echo sequence here and the 900 ms jump below are
        // not ordered by anything except their delays.
        launchCoroutine {
            stepEvent.postValue(StepItem(0,  item.getText(), null, null, null, true))
            delay(200)
            stepEvent.postValue(StepItem(-1,  "", null, null, null, false))
        }
        launchCoroutine {
            delay(900)
            // find returns the first step with a matching id; if none matches, null is posted
            // unchanged.
            val selectedStep = steps.find { it.id == item.getNextStepId() }
            selectedStepEvent.postValue(selectedStep)
        }
    }

    fun analyticsParams() = mapOf(
        "course" to ViewUtils.getCourseName(lessonItem.courseId),
        "lesson" to ( lessonItem.trackingName ?: lessonItem.name),
        "source" to source
    )

    /**
     * Both paths post the same finishEvent, so skipEvent only suppresses it for a lesson that is
     * not yet completed.
     */
    fun complete(skipEvent: Boolean) {
        if (lessonItem.status != CourseLessonStatus.COMPLETED) {
            launchCoroutine {
                val status = CourseLessonStatus.COMPLETED
                coursesInteractor.updateLessonStatus(lessonItem, lessonIndex + 1, totalLessons, status)
                lessonItem.updateStatus(status)
                if (!skipEvent) {
                    finishEvent.postValue(Unit)
                }
            }
        } else {
            // A lesson that is already completed is not stored again and posts finishEvent
            // whatever the value of skipEvent.
            finishEvent.postValue(Unit)
        }
    }
}
