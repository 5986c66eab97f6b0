/*
 * Drives a lesson detail screen. It copies the lesson, its position and the course size from the
 * screen data, logs completion analytics and marks lessons completed through the repository.
 * onCompleteClicked picks a single outcome by testing conditions in order. It reports that outcome
 * through one-shot events or completionResult. Some outcomes mark the lesson silently and fire
 * their own event. Others let completeLesson post the result.
 */
package com.weldalio.android.presentation.view.fragments.lessondetail

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.RecommendedProductType
import courses.CourseRepository
import lessondetail.CompletionResult
import lessondetail.LessonDetailScreenData
import app.base.SingleLiveEvent
import repository.LessonRepository
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import utils.CourseFormatter

class LessonDetailViewModel(
    lessonDetailScreenData: LessonDetailScreenData,
    private val lessonRepository: LessonRepository,
    private val courseRepository: CourseRepository,
    private val language: String,
    private val analytics: AnalyticsTracker,
    private val userSettings: UserPreferences,
) : BaseViewModel() {
    val source = lessonDetailScreenData.source
    val lesson = lessonDetailScreenData.lesson
    /**
     * Mutable so that adjustLessonPosition can shift it; completeLesson passes this value plus one
     * to the repository.
     */
    var lessonPosition = lessonDetailScreenData.lessonPosition

    val lessonsInCourse = lessonDetailScreenData.lessonsInCourse
    var completedCount = 0
    val contentItems = MutableLiveData<List<ContentItem>>()
    val completionResult = SingleLiveEvent<CompletionResult>()
    val showCompleted = SingleLiveEvent<Unit>()
    val stepMessage = SingleLiveEvent<String>()
    val showMastered = SingleLiveEvent<Unit>()
    val showBadge = SingleLiveEvent<Unit>()
    val showSkillMastered = SingleLiveEvent<Unit>()
    val showCourseUnlock = SingleLiveEvent<Pair<CourseItem, Boolean>>()
    val openLesson = SingleLiveEvent<LessonItem>()
    val showProductOffer = SingleLiveEvent<RecommendedProductType>()

    /**
     * Read by onCompleteClicked and showRateUsPopup; steps 2, 14 and 29 lead to the rate-us
     * outcome.
     */
    var lessonStep = 0
    var listState: Parcelable? = null

    /**
     * An already completed lesson skips the repository and posts FINISH at once, even when silent
     * is true. Otherwise the local status changes only after markLessonCompleted returns, and
     * silent suppresses the result event.
     */
    fun completeLesson(silent: Boolean) {
        if (lesson.status != CourseLessonStatus.COMPLETED) {
            launchWork {
                // The repository gets the position plus one, so index 2 is passed as 3.
                lessonRepository.markLessonCompleted(
                    lesson,
                    lessonPosition + 1,
                    lessonsInCourse,
                    CourseLessonStatus.COMPLETED
                )
                lesson.status = CourseLessonStatus.COMPLETED
                if (!silent) {
                    completionResult.postValue(
                        if (lesson.masteredBadge != null) CompletionResult.SHOW_BADGE else CompletionResult.FINISH
                    )
                }
            }
        } else {
            completionResult.postValue(CompletionResult.FINISH)
        }
    }

    private fun buildEventParams(): Map<String, Any> {
        val courseName = CourseFormatter.format(lesson.id)
        val lessonName = lesson.slug ?: lesson.title

        return mapOf(
            "course" to courseName,
            "lesson" to lessonName,
            "source" to source
        )
    }

    fun onCompleteClicked() {
        val lessonId = lesson.id
        val hasMastered = lesson.masteredBadge != null
        // This first when only picks the analytics event. A mastered badge takes priority over id
        // 13, which takes priority over the game source. Both slug reads use !!, so a null slug
        // throws there.
        when {
            hasMastered -> {
                val trick = lesson.slug!!
                analytics.trackEvent("event_trick_mastered", mapOf("trick" to trick))
            }
            lessonId == 13 -> {
                val skill = lesson.slug!!
                val user = if (userSettings.isPremium()) "free" else "paid"

                analytics.trackEvent("event_skill_mastered", mapOf("skills" to skill, "user" to user))

            }
            source == "game" -> analytics.trackEvent("click_training_game_playedThis", buildEventParams())
            else -> analytics.trackEvent("click_lesson_complete", buildEventParams())
        }

        when {
            hasMastered -> completeLesson(false)
            lessonId == 13 -> completeLesson(false)
            lessonId == 43 -> completeLesson(false)
            lessonId == 44 -> completeLesson(false)
            lessonPosition == lessonsInCourse - 1 && lesson.status != CourseLessonStatus.COMPLETED && lessonId == 0 -> {
                completeLesson(true)
                showSkillMastered.value = null
            }
            // Step 0 marks the lesson silently even if it was already completed; in that case
            // completeLesson still posts FINISH as well as showCompleted.
            lessonStep == 0 -> {
                completeLesson(true)
                showCompleted.value = null
            }
            lessonStep == 1 && lesson.status != CourseLessonStatus.COMPLETED && language == "en" -> {
                completeLesson(true)
                stepMessage.postValue("1")
            }
            (lessonStep == 2 || lessonStep == 14 || lessonStep == 29) && userSettings.trialStartTime >= 0 && CourseFormatter.isToday(
                userSettings.trialStartTime
            ) -> {
                showRateUsPopup()
                userSettings.trialStartTime = System.currentTimeMillis()
                showBadge.value = null
            }
            lessonStep == 3 && lesson.status != CourseLessonStatus.COMPLETED && userSettings.trialStartTime >= 0 -> {
                completeLesson(true)
                showMastered.value = null
            }
            lessonStep == 4 && lesson.status != CourseLessonStatus.COMPLETED && language == "en" -> {
                completeLesson(true)
                stepMessage.postValue("2")
            }
            // Tested after the fixed steps. With 4 lessons in the course, step 3 is caught by the
            // earlier step-3 branch, so this branch never matches it. With 5 lessons, step 4
            // reaches here only when the language is not "en".
            lessonStep == lessonsInCourse - 1 && lesson.status != CourseLessonStatus.COMPLETED && userSettings.trialStartTime >= 0 && CourseFormatter.isToday(
                userSettings.trialStartTime
            ) -> {
                showRateUsPopup()
                userSettings.trialStartTime = System.currentTimeMillis()
                showBadge.value = null
            }
            else -> completeLesson(false)
        }
    }

    /**
     * Steps 2, 14 and 29 map to their lesson-count labels; any other step is logged as
     * courseComplete.
     */
    fun showRateUsPopup() {
        val lessonStepInfo = when (lessonStep) {
            2 -> "3lessons"
            14 -> "15lessons"
            29 -> "30lessons"
            else -> "courseComplete"
        }

        analytics.trackEvent("popup_rateUs", mapOf("source" to lessonStepInfo))
    }

    companion object {
        // A completed lesson moves the position back by one; an uncompleted lesson of the listed courses resets it to 0.
        fun adjustLessonPosition(model: LessonDetailViewModel) {
            // Example: a completed lesson at index 0 ends at -1, while lesson 112, not completed,
            // at index 5 ends at 0.
            val lessonId = model.lesson.id
            val isCompleted = model.lesson.status == CourseLessonStatus.COMPLETED
            model.lessonPosition = if (lessonId == 13 || lessonId == 12 || lessonId == 112 || lessonId == 212 || lessonId == 312) {
                if (isCompleted) {
                    model.lessonPosition - 1
                } else {
                    0
                }
            } else {
                if (isCompleted) {
                    model.lessonPosition - 1
                } else {
                    model.lessonPosition
                }
            }
        }
    }
}
