/*
 * Holds the state of one lesson screen and decides what happens when the user completes the
 * lesson. Several fields are read from LessonDetailScreenData at construction. LoadDataCoroutine
 * fills lessonCount and contentItems, and the click coroutines call updateLessonIndex before
 * saving a status. onCompleteClick first sends an analytics event, then picks one outcome.
 * complete saves COMPLETED through coursesInteractor and posts a navigation event, while the
 * single-live events ask the screen to show a first-lesson, congrats, milestone, rate-us or
 * course-complete prompt.
 */
package app.lessondetail

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.data.dao.LessonDao
import app.helpers.AppUtils
import app.interactors.CoursesInteractor
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.RecommendedProductType
import com.google.android.exoplayer2.source.ads.a_2

class LessonDetailViewModel(
    lessonDetailScreenData: LessonDetailScreenData,
    val coursesInteractor: CoursesInteractor,
    val lessonDao: LessonDao,
    val language: String,
    val analytics: AnalyticsTracker,
    private val prefs: UserPreferences
) : BaseViewModel() {

    private val source = lessonDetailScreenData.source
    val lesson = lessonDetailScreenData.lessonItem
    /**
     * updateLessonIndex rewrites this before the click coroutines save a status, and complete
     * sends lessonIndex + 1 rather than this value.
     */
    var lessonIndex = lessonDetailScreenData.courseId
    val courseLessonCount = lessonDetailScreenData.topicId
    private val lessonNumber = lessonDetailScreenData.progress
    private val courseName = lessonDetailScreenData.extraInfo
    var lastPosition = 0
    /**
     * Stays 0 until LoadDataCoroutine.run sets it, so a completion click before loading always
     * takes the first-lesson branch of onCompleteClick.
     */
    var lessonCount: Int = 0
    var savedListState: Parcelable? = null

    val contentItems = MutableLiveData<List<ContentItem>>()
    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    val showFirstLessonEvent = SingleLiveEvent<Unit>()
    val showTrickCongratsEvent = SingleLiveEvent<String>()
    val showLessonsMilestoneEvent = SingleLiveEvent<Unit>()
    val showRateUsEvent = SingleLiveEvent<Unit>()
    val showCourseCompleteEvent = SingleLiveEvent<Unit>()

    val showCourseEvent = SingleLiveEvent<Pair<CourseItem, Boolean>>()
    val showLessonEvent = SingleLiveEvent<LessonItem>()
    val showProductEvent = SingleLiveEvent<RecommendedProductType>()

    /**
     * For example, courseId 12 with status IN_PROGRESS gives 0, while courseId 5 with status
     * COMPLETED and lessonIndex 4 gives 3. Each call on a completed lesson subtracts one again, so
     * two calls would give 2.
     */
    fun updateLessonIndex() {
        // A not yet completed lesson of these courses resets the index to 0
        lessonIndex = if ((lesson.courseId == 13 ||
                    lesson.courseId == 12 ||
                    lesson.courseId == 112 ||
                    lesson.courseId == 212 ||
                    lesson.courseId == 312 ||
                    lesson.courseId == 2712) &&
            lesson.courseLessonStatus != CourseLessonStatus.COMPLETED
        ) {
            0
        } else {
            if (lesson.courseLessonStatus == CourseLessonStatus.COMPLETED) lessonIndex - 1 else lessonIndex
        }
    }

    /**
     * If the lesson is not yet completed, it saves COMPLETED at position lessonIndex + 1 inside
     * doWork and then navigates. With silent set to true it navigates nowhere, leaving the caller
     * to post its own event.
     */
    fun complete(silent: Boolean) {
        if (lesson.courseLessonStatus != CourseLessonStatus.COMPLETED) {
            doWork {
                val lesson = lesson
                coursesInteractor.updateLessonStatus(
                    lesson,
                    lessonIndex + 1,
                    courseLessonCount,
                    CourseLessonStatus.COMPLETED
                )
                // The local status is set only after updateLessonStatus returns, so if that call
                // throws, the lesson keeps its old status.
                lesson.courseLessonStatus = CourseLessonStatus.COMPLETED

                if (!silent) {
                    if (lesson.badge != null) {
                        navigationEvents.postValue(NavigationEvent.SHOW_BADGE)
                    } else {
                        navigationEvents.postValue(NavigationEvent.FINISH)
                    }
                }
            }
        } else {
            // An already completed lesson finishes the screen at once, even when silent is true.
            navigationEvents.postValue(NavigationEvent.FINISH)
        }
    }

    /**
     * The lesson key falls back to lessonContentId when analytic is null, and source is passed on
     * unchanged.
     */
    fun buildCourseParams(): Map<String, Any> {
        val lesson = lesson
        val courseKey = AppUtils.getCourseKey(lesson.courseId)
        val lessonKey = lesson.analytic ?: lesson.lessonContentId

        return mapOf(
            "course" to courseKey,
            "lesson" to lessonKey,
            "source" to source
        )
    }

    fun onCompleteClick() {
        val lesson = lesson
        val isBadgeLesson = lesson.badge != null

        if (isBadgeLesson) {
            // The !! throws if a badge lesson has no analytic value; the same holds for course 13
            // below.
            val trickName = lesson.analytic!!
            analytics.trackEvent("event_trick_mastered", mapOf("trick" to trickName))
        } else if (lesson.courseId == 13) {
            val skillName = lesson.analytic!!
            val user = if (prefs.isDebug()) "free" else "paid"
            analytics.trackEvent("event_skill_mastered", mapOf("skills" to skillName, "user" to user))
        } else if (source == "game") {
            analytics.trackEvent("click_training_game_playedThis", buildCourseParams())
        } else {
            val params = if (courseName == null) {
                buildCourseParams()
            } else {
                // The mapping uses the enum's declaration position, so reordering the content type
                // enum changes which label is sent, and every position other than 1 and 2 is
                // reported as "article".
                val type = when (lesson.lessonContentType.ordinal) {
                    1 -> "exercise"
                    2 -> "video"
                    else -> "article"
                }

                mapOf<String, Any>(
                    "source" to source,
                    "type" to type,
                    "lessonNumber" to lessonNumber,
                    "duration" to lesson.lessonDurationMinutes,
                    "course" to courseName,
                    "id" to (lesson.lessonTitle ?: "")
                )
            }
            analytics.trackEvent("click_lesson_complete", params)
        }

        when {
            // Branches are checked from top to bottom and only the first match runs, so a badge
            // lesson or course 13, 43 or 44 always completes with navigation before any
            // lessonCount prompt is considered.
            isBadgeLesson -> {
                complete(false)
            }

            lesson.courseId == 13 -> {
                complete(false)
            }

            lesson.courseId == 43 -> {
                complete(false)
            }

            lesson.courseId == 44 -> {
                complete(false)
            }

            (lessonIndex == courseLessonCount - 1) &&
                    lesson.courseLessonStatus != CourseLessonStatus.COMPLETED &&
                    lesson.courseId == 0 -> {
                // For example, with courseLessonCount 10 and lessonIndex 9, a not yet completed
                // lesson in course 0 is saved silently and the course-complete prompt is shown.
                complete(true)
                showCourseCompleteEvent.call()
            }

            // When lessonCount is 0, the lesson is saved silently and the first-lesson prompt is
            // shown instead of finishing.
            lessonCount == 0 -> {
                complete(true)
                showFirstLessonEvent.call()
            }

            lessonCount == 1 &&
                    lesson.courseLessonStatus != CourseLessonStatus.COMPLETED &&
                    language == "en" -> {
                complete(true)
                showTrickCongratsEvent.postValue("1")
            }

            (lessonCount == 2 || lessonCount == 14 || lessonCount == 29) && prefs.getTimestamp() >= 0 &&
                    AppUtils.isOlderThanOneDay(prefs.getTimestamp()) -> {
                // For example, lessonCount 14 with a stored timestamp older than one day logs
                // "15lessons", then stores the current time through setExpiry before the rate-us
                // prompt is shown.
                logRateUsEvent()
                prefs.setExpiry(System.currentTimeMillis())
                showRateUsEvent.call()
            }

            lessonCount == 3 &&
                    lesson.courseLessonStatus != CourseLessonStatus.COMPLETED &&
                    prefs.getTimestamp() >= 0 -> {
                complete(true)
                showLessonsMilestoneEvent.call()
            }

            lessonCount == 4 &&
                    lesson.courseLessonStatus != CourseLessonStatus.COMPLETED &&
                    language == "en" -> {
                complete(true)
                showTrickCongratsEvent.postValue("2")
            }

            // Reached only when none of the fixed counts above matched; for example,
            // courseLessonCount 10 and lessonCount 9 with an old timestamp shows the prompt, and
            // the log label becomes "courseComplete".
            lessonCount == courseLessonCount - 1 &&
                    lesson.courseLessonStatus != CourseLessonStatus.COMPLETED &&
                    prefs.getTimestamp() >= 0 &&
                    AppUtils.isOlderThanOneDay(prefs.getTimestamp()) -> {
                logRateUsEvent()
                prefs.setExpiry(System.currentTimeMillis())
                showRateUsEvent.call()
            }

            else -> {
                // Any remaining case saves the lesson and posts SHOW_BADGE or FINISH, or just
                // FINISH if it was already completed.
                complete(false)
            }
        }
    }

    fun logRateUsEvent() {
        // The label follows the same counts as the rate-us branches: 2 gives "3lessons", 29 gives
        // "30lessons", and any other count, such as the one from the last rate-us branch, gives
        // "courseComplete".
        val typeString = when (lessonCount) {
            2 -> "3lessons"
            14 -> "15lessons"
            29 -> "30lessons"
            else -> "courseComplete"
        }
        a_2.a(
            "source",
            typeString,
            analytics,
            "popup_rateUs"
        )
    }

}
