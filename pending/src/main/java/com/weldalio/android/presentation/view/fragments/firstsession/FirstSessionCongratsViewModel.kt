/*
 * Drives the congratulations screen shown after a first-session day. At construction it picks a
 * subtitle and description by session type and day, and starts loading the first-session lesson.
 * Showing the screen and tapping close each log analytics with the day and formatted type. On
 * close, the loaded lesson and course statuses decide whether to only close or to close and go to
 * a completed, bravo or well-done step.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import formatting.IntFormatter
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FirstSessionLessonItem
import f5.ContentRepository
import repository.LessonRepository
import f5.Router
import firstsessionscreen.FirstSessionCongratsScreenData
import app.navigation.OnboardingStep as NavigationTarget
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
class FirstSessionCongratsViewModel(
    screenData: FirstSessionCongratsScreenData,
    val contentRepository: ContentRepository,
    val router: Router,
    val appConfig: ResourceProvider,
    val lessonRepository: LessonRepository,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Set by the work started in init; until that work finishes, onCloseClick logs analytics but
     * neither closes nor navigates.
     */
    var firstSessionLesson: FirstSessionLessonItem? = null

    val sessionType = screenData.sessionType
    val day = screenData.day

    val subtitle = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val title = MutableLiveData<String>()

    init {
        // Session type 40 is the adult session, 39 the puppy session
        when (sessionType) {
            40 -> {
                // Days other than 1, 2 and 3, and any other session type, post nothing, so
                // subtitle and description stay without a value.
                when (day) {
                    1 -> {
                        // postValue hands the value to observers on the main thread later, so it
                        // can be called here from whichever thread constructs the view model.
                        subtitle.postValue(appConfig.getString(R.string.congrats_subtitle_adult_1))
                        description.postValue(appConfig.getString(R.string.congrats_description_adult_1))
                    }
                    2 -> {
                        subtitle.postValue(appConfig.getString(R.string.congrats_subtitle_adult_2))
                        description.postValue(appConfig.getString(R.string.congrats_description_adult_2))
                    }
                    3 -> {
                        subtitle.postValue(appConfig.getString(R.string.congrats_subtitle_adult_3))
                        description.postValue(appConfig.getString(R.string.congrats_description_adult_3))
                    }
                }
            }
            39 -> {
                when (day) {
                    1 -> {
                        subtitle.postValue(appConfig.getString(R.string.congrats_subtitle_puppy_1))
                        description.postValue(appConfig.getString(R.string.congrats_description_puppy_1))
                    }
                    2 -> {
                        subtitle.postValue(appConfig.getString(R.string.congrats_subtitle_puppy_2))
                        description.postValue(appConfig.getString(R.string.congrats_description_puppy_2))
                    }
                    3 -> {
                        subtitle.postValue(appConfig.getString(R.string.congrats_subtitle_puppy_3))
                        description.postValue(appConfig.getString(R.string.congrats_description_puppy_3))
                    }
                }
            }
        }

        launchWork {
            firstSessionLesson = lessonRepository.getFirstSessionLesson()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        analyticsTracker.track(
            "screen_session_learning_rate",
            mapOf(
                "Day" to day,
                "content" to IntFormatter.format(sessionType))
        )
    }

    fun onCloseClick() {
        analyticsTracker.track(
            "click_session_learning_rate_close",
            mapOf(
                "Day" to day,
                "content" to IntFormatter.format(sessionType))
        )
        firstSessionLesson?.let {
            // all() is true for an empty list, so below, an empty lesson list counts as all
            // completed.
            val empty = it.lessons.isEmpty()
            val isCourseCompleted = it.course.status == CourseLessonStatus.COMPLETED
            val isAllLessonsCompleted = it.lessons.all { lesson -> lesson.status == CourseLessonStatus.COMPLETED }

            // Each branch closes the current screen through the router before asking the content
            // repository to navigate.
            if (isAllLessonsCompleted && isCourseCompleted) {
                router.close()
                contentRepository.navigate(NavigationTarget.FIRST_SESSION_DAY_COMPLETED)
            } else if (!isAllLessonsCompleted && !empty || isCourseCompleted) {
                when {
                    // Lessons [COMPLETED, IN_PROGRESS] give isAllLessonsCompleted false and empty
                    // false, so the screen closes and the bravo step opens whatever the course
                    // status is.
                    !isAllLessonsCompleted && !empty -> {
                        router.close()
                        contentRepository.navigate(NavigationTarget.FIRST_SESSION_BRAVO)
                    }
                    else -> {
                        router.close()
                    }
                }
            } else {
                router.close()
                contentRepository.navigate(NavigationTarget.FIRST_SESSION_WELL_DONE)
            }
        }
    }
}
