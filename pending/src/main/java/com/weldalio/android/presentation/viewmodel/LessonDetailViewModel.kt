/*
 * Drives one lesson screen: it takes the lesson, its position, the lesson count and a source tag
 * from the navigation args, and starts loading the lesson's course in the background as soon as it
 * is created. When the lesson ends, onLessonFinished logs an analytics event and then compares the
 * caller-set progress counter with fixed milestones to pick at most one interstitial event (rating
 * step, rate-us popup, training, final lesson). Most milestone branches call complete(true), which
 * stores COMPLETED without posting a view action; the rate-us branches return without completing.
 * When no branch matches, complete(false) stores the status and posts SHOW_BADGE or FINISH through
 * viewAction.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable

import app.analytics.AnalyticsTracker
import app.base.SingleLiveEvent
import app.analytics.UserPreferences
import app.common.main.data.db.LessonDao
import app.common.main.domain.interactor.CoursesInteractor
import app.common.main.presentation.ui.args.LessonItemArgs
import app.common.main.presentation.action.LessonViewAction
import app.common.main.utils.ViewUtils

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.RecommendedProductType

import androidx.lifecycle.MutableLiveData

class LessonDetailViewModel(
    lessonItemArgs: LessonItemArgs,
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
     * Set from outside and read only at finish time, so it must be updated before onLessonFinished
     * runs.
     */
    var progress = 0

    /**
     * Written by saveState and kept for as long as this ViewModel lives; it is not read in this
     * class.
     */
    var savedState: Parcelable? = null

    val contents = MutableLiveData<List<ContentItem>>()

    val viewAction = SingleLiveEvent<LessonViewAction>()

    val initialEvent = SingleLiveEvent<Unit>()

    val ratingStepEvent = SingleLiveEvent<String>()

    val trainingEvent = SingleLiveEvent<Unit>()

    val rateUsEvent = SingleLiveEvent<Unit>()

    val finalLessonEvent = SingleLiveEvent<Unit>()

    val unlockEvent = SingleLiveEvent<Pair<CourseItem, Boolean>>()

    val lessonEvent = SingleLiveEvent<LessonItem>()

    val productEvent = SingleLiveEvent<RecommendedProductType>()

    init {
        launchCoroutine {
            // Nothing waits for this load, so the other methods can run before it finishes.
            coursesInteractor.loadCourse(lessonItem.courseId, true)
        }
    }

    fun saveState(newState: Parcelable)  {
        savedState = newState
    }

    fun isTrickLesson(): Boolean {
        return lessonItem.trick != null
    }

    fun sendAnalytics() {
        // Any other value, including the totalLessons - 1 milestone, is labelled courseComplete;
        // for example, progress 9 with 10 lessons sends courseComplete.
        val source = when (progress) {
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

    fun analyticsParams() = mapOf(
        "course" to ViewUtils.getCourseName(lessonItem.courseId),
        "lesson" to ( lessonItem.trackingName ?: lessonItem.name),
        "source" to source
    )

    fun complete(skipEvent: Boolean) {
        if (lessonItem.status != CourseLessonStatus.COMPLETED) {
            launchCoroutine {
                val status = CourseLessonStatus.COMPLETED
                // The position passed is one past lessonIndex; for example, lessonIndex 4 sends 5.
                coursesInteractor.updateLessonStatus(lessonItem, lessonIndex + 1, totalLessons, status)
                // The in-memory status changes only after the interactor call returns, so later
                // status checks see COMPLETED once it is stored.
                lessonItem.updateStatus(status)
                if (!skipEvent) {
                    viewAction.postValue(if (isTrickLesson()) LessonViewAction.SHOW_BADGE else LessonViewAction.FINISH)
                }
            }
        } else {
            // A lesson that is already completed skips storage and always gets FINISH, even when
            // skipEvent is true and even for a trick lesson.
            viewAction.postValue(LessonViewAction.FINISH)
        }
    }

    fun onLessonFinished() {
        val isTrickLesson = isTrickLesson()
        // Captured at entry so every milestone check below sees the status from before this call.
        val currentStatus = lessonItem.status
        if (isTrickLesson) {
            analytics.logEvent("event_trick_mastered", mapOf(
                "trick" to  lessonItem.trackingName!!
            ))
        } else if (lessonItem.courseId == 13) {
            analytics.logEvent("event_skill_mastered", mapOf(
                "skills" to  lessonItem.trackingName!!,
                "user" to (if (prefs.isFreeUser()) "free" else "paid")
            ))
        } else {
            if (source == "game") {
                analytics.logEvent("click_training_game_playedThis", analyticsParams())
            } else {
                analytics.logEvent("click_lesson_complete", analyticsParams())
            }
        }
        // Trick and course-13 lessons skip every milestone and go straight to complete(false).
        if (!isTrickLesson && lessonItem.courseId != 13) {
            if (progress == 0) {
                complete(true)
                // Uses value rather than postValue, so this call has to be made on the main
                // thread.
                initialEvent.value = null
                return
            } else if (progress == 1 && currentStatus != CourseLessonStatus.COMPLETED && language == "en") {
                complete(true)
                ratingStepEvent.postValue("1")
                return
            } else if ((progress == 2 || progress == 14 || progress == 29) && prefs.rateUsShownTime() >= 0 && ViewUtils.isIntervalPassed(
                    prefs.rateUsShownTime()
                )
            ) {
                // This branch does not call complete, so the lesson keeps its stored status.
                sendAnalytics()
                prefs.setRateUsShownTime(System.currentTimeMillis())
                rateUsEvent.value = null
                return
            } else if (progress == 3 && currentStatus != CourseLessonStatus.COMPLETED && prefs.rateUsShownTime() >= 0) {
                complete(true)
                trainingEvent.value = null
                return
            } else if (progress == 4 && currentStatus != CourseLessonStatus.COMPLETED && language == "en") {
                complete(true)
                ratingStepEvent.postValue("2")
                return
            } else if (progress == totalLessons - 1 && currentStatus != CourseLessonStatus.COMPLETED && lessonItem.courseId == 0) {
                complete(true)
                finalLessonEvent.value = null
                return
            } else if (progress == totalLessons - 1 && currentStatus != CourseLessonStatus.COMPLETED && prefs.rateUsShownTime() >= 0 && ViewUtils.isIntervalPassed(
                    prefs.rateUsShownTime()
                )
            ) {
                sendAnalytics()
                prefs.setRateUsShownTime(System.currentTimeMillis())
                rateUsEvent.value = null
                return
            }
        }
        // Reached when no milestone matched, or for trick and course-13 lessons, so the normal
        // finish or badge action is posted.
        complete(false)
    }

    companion object {
        @JvmStatic
        fun decrementProgress(model: LessonDetailViewModel) {
            val status = CourseLessonStatus.COMPLETED
            val lessonItem = model.lessonItem
            // Uncompleted lessons of courses 12, 13, 112, 212 and 312 reset the index to zero
            model.lessonIndex = when {
                (lessonItem.courseId == 13 ||
                        lessonItem.courseId == 12 ||
                        lessonItem.courseId == 112 ||
                        lessonItem.courseId == 212 ||
                        lessonItem.courseId == 312)
                        && lessonItem.status != status -> 0

                // A completed lesson steps the index back by one, for example 5 becomes 4; any
                // other uncompleted lesson keeps its index.
                lessonItem.status == status -> model.lessonIndex - 1

                else -> model.lessonIndex
            }
        }
    }
}
