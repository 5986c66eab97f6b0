package app.solvinix

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.data.dao.LessonDao
import app.helpers.AppUtils
import app.interactors.CoursesInteractor
import com.weldalio.android.models.data.Button
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.StepItem
import com.weldalio.android.models.domain.VideoState
import kotlinx.coroutines.delay

class SolviNixViewModel(
    solviNixScreenData: SolviNixScreenData,
    private val coursesInteractor: CoursesInteractor,
    private val lessonDao: LessonDao,
    private val language: String,
    private val analytics: AnalyticsTracker,
    private val prefs: UserPreferences
) : BaseViewModel() {

    val closeEvent = SingleLiveEvent<Unit>()

    val source = solviNixScreenData.source
    val lesson = solviNixScreenData.lessonItem
    val lessonIndex = solviNixScreenData.lessonNumber
    val totalLessons = solviNixScreenData.duration
    val courseId = solviNixScreenData.startStep
    val extra = solviNixScreenData.course

    val buttonStepEvent = SingleLiveEvent<StepItem?>()
    val selectedStepEvent = SingleLiveEvent<StepItem?>()
    val completedEvent = SingleLiveEvent<Unit>()

    val steps = ArrayList<StepItem>()

    var position = 0

    fun loadData() {
        doWork {
            // Number of lessons stored for the current language
            lessonCount = when (language) {
                "ar" -> lessonDao.getAllLessonsArchived().size
                "cs" -> lessonDao.getLessonsWithMedia().size
                "da" -> lessonDao.getPendingLessons().size
                "de" -> lessonDao.getLessonsWithQuiz().size
                "el" -> lessonDao.getLessonsByScore().size
                "es" -> lessonDao.getAllLessonsPinned().size
                "fi" -> lessonDao.getLockedLessons().size
                "fr" -> lessonDao.getAllLessonsSorted().size
                "iw" -> lessonDao.getLessonsByDuration().size
                "hi" -> lessonDao.getAllLessonsPublished().size
                "in" -> lessonDao.getAllLessonsHidden().size
                "it" -> lessonDao.getSkippedLessons().size
                "ja" -> lessonDao.getLessonsByCourse().size
                "ko" -> lessonDao.getAllLessonsActive().size
                "ms" -> lessonDao.getLessonsByOrder().size
                "nb" -> lessonDao.getCompletedLessons().size
                "nl" -> lessonDao.getLessonsOrdered().size
                "pl" -> lessonDao.getLessonsByProgress().size
                "pt" -> lessonDao.getRecentLessons().size
                "ro" -> lessonDao.getFavoriteLessons().size
                "ru" -> lessonDao.getLessonsByDifficulty().size
                "sv" -> lessonDao.getLessonsByTag().size
                "th" -> lessonDao.getLessonsByStatus().size
                "tr" -> lessonDao.getUnlockedLessons().size
                "uk" -> lessonDao.getLessonsByType().size
                "vi" -> lessonDao.getLessonsByDate().size
                "zh" -> lessonDao.getLessonsByTitle().size
                else -> lessonDao.getAllLessonsDraft().size
            }
            // Each step's video is reset to position 0 and NO_PLAY before it is added, so playback
            // starts from the beginning.
            lesson.steps.forEach {
                it.videoItem?.lastPosition = 0
                it.videoItem?.videoState = VideoState.NO_PLAY
                steps.add(it)
            }

            delay(600L)
            // The lesson needs at least one step, because the first one is read without a check.
            selectedStepEvent.postValue(steps[0])
        }
    }

    fun onButtonClick(button: Button) {
        doWork {
            // The button's message is posted as a step with id 0, then cleared after 200 ms by a
            // blank step with id -1.
            val step = StepItem(0, button.message, null, null, null, true)
            buttonStepEvent.postValue(step)
            delay(200L)
            buttonStepEvent.postValue(StepItem(-1, "", null, null, null, false))
        }
        doWork {
            delay(900L)
            // Posts null when no step's id equals nextId.
            selectedStepEvent.postValue(steps.find { it.id == button.nextId })
        }
    }

    val rateUsEvent = SingleLiveEvent<Unit>()

    val stringEvent = SingleLiveEvent<String>()

    val backEvent = SingleLiveEvent<Unit>()

    val openVideoEvent = SingleLiveEvent<Unit>()

    var lessonCount = 0

    fun trackRateUsPopup() {
        // lessonCount is set by loadData, so it stays 0 until that work runs. For example, a count
        // of 14 reports "15lessons", while 0 or any other unmatched count reports
        // "courseComplete".
        val where = when (lessonCount) {
            2 -> "3lessons"
            14 -> "15lessons"
            29 -> "30lessons"
            else -> "courseComplete"
        }
        analytics.trackEvent(
            "popup_rateUs",
            mapOf("source" to where)
        )
    }

    fun complete(isAlreadyComplete: Boolean) {
        // The status is checked here so a lesson that is already completed skips the update and
        // posts completedEvent directly.
        if (lesson.courseLessonStatus != CourseLessonStatus.COMPLETED) {
            doWork {
                coursesInteractor.updateLessonStatus(
                    lesson,
                    lessonIndex + 1,
                    totalLessons,
                    CourseLessonStatus.COMPLETED
                )
                // The in-memory status changes only after updateLessonStatus returns.
                // isAlreadyComplete suppresses the event only on this path.
                lesson.courseLessonStatus = CourseLessonStatus.COMPLETED
                if (!isAlreadyComplete) {
                    completedEvent.postValue(Unit)
                }
            }
        } else {
            completedEvent.postValue(Unit)
        }
    }

    fun buildEventParams(): Map<String, Any> {
        // This local courseId shadows the class property of the same name; the map uses the key
        // from AppUtils, not that property.
        val courseId = AppUtils.getCourseKey(lesson.courseId)
        // Falls back to lessonContentId only when analytic is null.
        val lessonId = lesson.analytic ?: lesson.lessonContentId
        return mapOf(
            "course" to courseId,
            "lesson" to lessonId,
            "source" to source,
        )
    }
}
