/*
 * Drives a lesson played as a sequence of steps. loadData resets every step's video, keeps the
 * steps in stepItems and shows the first. Each button press echoes what was pressed, records the
 * chosen next step on the last shown entry and appends that step. Shown entries live in the steps
 * LiveData, and scrollEvent points at the newest one, while one-shot events carry taps,
 * completion, popups and video results to the screen. loadData also stores a per-language lesson
 * count that later picks the rate-us popup's analytics source.
 */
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
import com.weldalio.android.models.domain.VideoContentItem
import kotlinx.coroutines.delay
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.presentation.view.fragments.solvinix.DiffUtilModel

class SolviNixViewModel(
    solviNixScreenData: SolviNixScreenData,
    private val coursesInteractor: CoursesInteractor,
    private val lessonDao: LessonDao,
    private val language: String,
    val analytics: AnalyticsTracker,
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

    /**
     * Every step of the lesson in its given order, filled by loadData; button presses look steps
     * up here by id.
     */
    val stepItems = ArrayList<StepItem>()

    /**
     * Index into the shown steps list, set from outside; onVideoResult writes the returned video
     * position to the step at this index.
     */
    var position = 0

    fun loadData() {
        // The count is the size of whichever DAO list matches the language code; any code not
        // listed uses getAllLessonsDraft.
        doWork {
            // Number of lessons stored for the current language (Room's blocking reads leave the main thread)
            lessonCount = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { when (language) {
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
            } }
            // Each step's video is set back to position 0 and NO_PLAY before the step is kept.
            lesson.steps.forEach {
                it.videoItem?.lastPosition = 0
                it.videoItem?.videoState = VideoState.NO_PLAY
                stepItems.add(it)
            }

            // lesson.steps must hold at least one step, since stepItems[0] is read after the 600
            // ms pause; that first step is both selected and shown.
            delay(600L)
            selectedStepEvent.postValue(stepItems[0])
            showStep(stepItems[0])
        }
    }

    fun onButtonClick(button: Button) {
        doWork {
            // This block runs alongside the next one: it echoes the pressed button as a step with
            // id 0 and the button text, then 200 ms later posts an empty id -1 step in its place.
            val step = StepItem(0, button.message, null, null, null, true)
            buttonStepEvent.postValue(step)
            delay(200L)
            buttonStepEvent.postValue(StepItem(-1, "", null, null, null, false))
        }
        doWork {
            // After 900 ms the next step is found by nextId; answerStep runs before showStep so
            // the answer lands on the entry that held the button, not the new one. If no step has
            // that id, null is posted and nothing is appended, though the last entry still records
            // nextId.
            delay(900L)
            selectedStepEvent.postValue(stepItems.find { it.id == button.nextId })
            answerStep(button.nextId)
            showStep(stepItems.find { it.id == button.nextId })
        }
    }

    val rateUsEvent = SingleLiveEvent<Unit>()

    val stringEvent = SingleLiveEvent<String>()

    val backEvent = SingleLiveEvent<Unit>()

    val openVideoEvent = SingleLiveEvent<String>()

    var lessonCount = 0

    fun trackRateUsPopup() {
        // A stored count of 14 gives "15lessons", while a count such as 5 falls through to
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
        // Only a lesson not yet COMPLETED is written through the interactor, with its index made
        // one-based (index 0 is sent as 1); the local status changes after that call returns.
        if (lesson.courseLessonStatus != CourseLessonStatus.COMPLETED) {
            doWork {
                coursesInteractor.updateLessonStatus(
                    lesson,
                    lessonIndex + 1,
                    totalLessons,
                    CourseLessonStatus.COMPLETED
                )
                lesson.courseLessonStatus = CourseLessonStatus.COMPLETED
                // Here completedEvent is posted only when the caller says it was not already
                // complete; an already COMPLETED lesson always posts it.
                if (!isAlreadyComplete) {
                    completedEvent.postValue(Unit)
                }
            }
        } else {
            completedEvent.postValue(Unit)
        }
    }

    fun buildEventParams(): Map<String, Any> {
        // This local courseId shadows the class's courseId property, and the key comes from
        // lesson.courseId; the lesson id falls back to lessonContentId when analytic is null.
        val courseId = AppUtils.getCourseKey(lesson.courseId)
        val lessonId = lesson.analytic ?: lesson.lessonContentId
        return mapOf(
            "course" to courseId,
            "lesson" to lessonId,
            "source" to source,
        )
    }

    // What the narrative screen and its answer listeners read

    /** The steps shown so far, each with the answer chosen on it; the screen's list shows them. */
    val steps = MutableLiveData<List<DiffUtilModel>>(emptyList())

    /** The list position that the screen scrolls to, posted as each step is shown. */
    val scrollEvent = SingleLiveEvent<Int>()

    /** The lesson closes once its last step is done, or at one of the steps that open a popup. */
    val firstStepEvent = SingleLiveEvent<Unit?>()
    val thirdStepEvent = SingleLiveEvent<Unit?>()
    val lastStepEvent = SingleLiveEvent<Unit?>()
    val surveyEvent = SingleLiveEvent<String>()
    /**
     * The same object as rateUsEvent, so a post to either reaches observers of both.
     */
    val popupEvent get() = rateUsEvent

    val lessonItem get() = lesson
    val lessonNumber get() = lessonIndex
    val course get() = extra
    val languageCode get() = language
    val preferences get() = prefs

    /** The lesson's place in its course and the course's lesson count, as the completion reads them. */
    val currentStep get() = lessonIndex
    val stepsCount get() = totalLessons

    fun defaultAnalyticsParams() = buildEventParams()

    fun onPopupShown() = trackRateUsPopup()

    /** The back arrow: the screen takes back the last answer. */
    fun onBackClick() {
        backEvent.value = Unit
    }

    /** The full-screen video hands back where it stopped; the step's video resumes there. */
    fun onVideoResult(result: ActivityResult) {
        // Nothing happens when the result has no data or no "content" extra; an out-of-range
        // position or a step without video is skipped by getOrNull and the safe calls.
        val item = result.data?.getParcelableExtra<VideoContentItem>("content") ?: return
        steps.value?.getOrNull(position)?.step?.videoItem?.lastPosition = item.lastPosition
    }

    private fun showStep(step: StepItem?) {
        step ?: return
        // A new entry starts with Narrative(null), meaning no answer yet; assigning steps.value is
        // LiveData's setValue, which must run on the main thread. After the first step the list
        // has one entry and the scroll goes to index 0.
        val shown = steps.value.orEmpty() + DiffUtilModel(DiffUtilModel.Narrative(null), step)
        steps.value = shown
        scrollEvent.value = shown.lastIndex
    }

    /** The answer on the last shown step is the step it leads to. */
    private fun answerStep(nextId: Int) {
        val shown = steps.value.orEmpty()
        val last = shown.lastOrNull() ?: return
        // Only the last entry is replaced, by a copy with Narrative(nextId): [A(null), B(null)]
        // with nextId 7 becomes [A(null), B(7)]; an empty list is left as is.
        steps.value = (shown.dropLast(1) + last.copy(narrative = DiffUtilModel.Narrative(nextId)))
    }
}
