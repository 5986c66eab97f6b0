package app.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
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
import com.weldalio.android.models.domain.LessonItem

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
}
