package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.CoursesInteractor
import app.interactors.ExperimentsInteractor
import app.navigation.OnboardingStep
import app.ui.holders.ScrollStateRestorer
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseType
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.ChallengeEvent
import com.weldalio.android.presentation.view.fragments.ExploreAction
import com.weldalio.android.presentation.view.fragments.StateChange
import com.weldalio.android.presentation.view.fragments.TrainingAction

/**
 * The training tab: the course sections that the course repository builds, with the progress
 * read from the database, reloaded on each start.
 */
class TrainingViewModel(
    val coursesInteractor: CoursesInteractor,
    val prefs: UserPreferences,
    val resourceManager: ResourceProvider,
    val experimentsInteractor: ExperimentsInteractor
) : BaseViewModel() {

    var savedState: Parcelable? = null
    val scrollStateRestorer = ScrollStateRestorer()
    val courses = MutableLiveData<List<CourseDataContainer>>()
    val loading = MutableLiveData<Boolean>()
    val lessonEvent = SingleLiveEvent<LessonItem>()
    val courseEvent = SingleLiveEvent<CourseItem>()
    val challengeEvent = SingleLiveEvent<Unit>()
    val screenEvent = SingleLiveEvent<OnboardingStep>()
    val clickerEvent = SingleLiveEvent<Unit>()

    override fun onStart(owner: LifecycleOwner) {
        doWork {
            // The spinner shows only while nothing is listed yet.
            if (courses.value == null) loading.value = true
            val result = coursesInteractor.fetchCourses(prefs.getCurrentCourseId(), true)
            loading.value = false
            result.data?.let { courses.value = it }
        }
    }

    // The list without tabs (TrainingWithoutTabsFragment) and its handlers read the same
    // state under these names.
    var savedLayoutState: Parcelable? by this::savedState
    var layoutState: Parcelable? by this::savedState
    val scrollStateHolder: ScrollStateRestorer get() = scrollStateRestorer
    val pendingEvent: SingleLiveEvent<CourseItem> get() = courseEvent
    val resultLiveData: SingleLiveEvent<CourseItem> get() = courseEvent
    val title = MutableLiveData<String>()

    /** The loaded sections, and a signal each time that they change. */
    class Sections(val items: List<CourseDataContainer>)
    val activeActions: LiveData<Sections> = courses.map { Sections(it) }
    val listUpdates: LiveData<Unit> = activeActions.map { }

    val titleState = MutableLiveData<Boolean>()
    val navigationEvents = SingleLiveEvent<TrainingAction>()
    val courseClicks = SingleLiveEvent<CourseDataContainer.Course>()
    val exploreActions = MutableLiveData<List<ExploreAction>>()
    val challengeEvents = SingleLiveEvent<ChallengeEvent>()
    var exerciseCourse: CourseDataContainer.Course? = null

    /** Reloads the sections, with the progress read again. */
    fun updateCoursesInfo() {
        doWork {
            coursesInteractor.fetchCourses(prefs.getCurrentCourseId(), true).data?.let { courses.value = it }
        }
    }

    /** A purchase changes which courses are open, so the sections load again. */
    fun loadPurchases() = updateCoursesInfo()

    /** A tapped course becomes the course click that opens its screen. */
    fun updatedAction(value: StateChange) {
        courseClicks.value = CourseDataContainer.Course(value.course)
    }

    /** Whether the course is a challenge, reported to the callback. */
    fun hasChallenge(data: CourseDataContainer.Course, callback: (Boolean) -> Unit) {
        callback(data.course.courseType == CourseType.CHALLENGE)
    }

    /** The title of a section the training list's row was tapped in (SwitchFunction's last branch). */
    val courseClicked = SingleLiveEvent<String>()
}
