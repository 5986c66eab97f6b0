/*
 * Drives the courses list screen. On creation it tags the user with a dog_parent analytics
 * property derived from the stored dog type. onStart launches a course sync only when settings are
 * ready and not already loading. onResume and refreshCourses both end in loadCourses, which runs a
 * one-time first-launch coroutine or a language-specific course coroutine. refreshCourses writes
 * the fetched container and derived flags into settings before loading, and on a network error
 * keeps the stored container instead.
 */
package com.weldalio.android.presentation.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.DiscussionForum
import com.weldalio.android.models.data.Question
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.CourseContainer
import f5.ChallengeRepository
import f5.ContentRepository
import f5.CourseTracker
import f5.CourseUseCase
import f5.LessonRepository
import f5.UserRepository
import f7.EnglishCoursesCoroutine
import f7.FirstLaunchCoroutine
import f7.OtherCoursesCoroutine
import f7.SyncCoursesCoroutine
import i7.ContentUtils
import i7.CourseAction
import i7.DiscussionRepository
import n4.SingleLiveEvent
import q4.NetworkException
import s4.AnalyticsTracker
import s4.AppConfig
import s4.CourseDataSource
import s4.SessionFlags
import s4.UserSettings

class CoursesViewModel(
    val lessonRepository: LessonRepository,
    private val courseSettings: UserSettings,
    val userRepository: UserRepository,
    val isPuppy: Boolean,
    val resources: AppConfig,
    private val courseUseCase: CourseUseCase,
    private val courseTracker: CourseTracker,
    private val sessionFlags: SessionFlags,
    val challengeRepository: ChallengeRepository,
    val discussionRepository: DiscussionRepository,
    private val contentRepository: AnalyticsTracker,
    private val dataSource: CourseDataSource,
    val questionRepository: ContentRepository,
) : BaseViewModel() {

    val courseLiveData = MutableLiveData<CourseContainer>()
    val toastEvents = SingleLiveEvent<String>()
    val refreshEvents = SingleLiveEvent<Unit>()
    val contentLiveData = MutableLiveData<List<ContentItem>>()
    val reloadEvents = SingleLiveEvent<Unit>()
    val openEvents = SingleLiveEvent<Unit>()
    val forumEvents = SingleLiveEvent<DiscussionForum>()
    val booleanEvents = SingleLiveEvent<Boolean>()
    val nextEvents = SingleLiveEvent<Unit>()
    val backEvents = SingleLiveEvent<Unit>()
    val stringEvents = SingleLiveEvent<String>()
    val clickEvents = SingleLiveEvent<Unit>()
    val dismissEvents = SingleLiveEvent<Unit>()
    val questionEvents = SingleLiveEvent<Question>()
    val doneEvents = SingleLiveEvent<Unit>()
    val actionEvents = SingleLiveEvent<CourseAction>()
    val shareEvents = SingleLiveEvent<Unit>()
    /**
     * Saved list state; null until something assigns it.
     */
    var listState: Parcelable? = null

    // On a network failure the cached container is restored and courses are still loaded
    suspend fun refreshCourses() {
        try {
            val courseContainer = dataSource.fetchCourses()
            // Loading is shown only for a container with items, a course not yet started and no
            // active session. For example, items present, not started and no session, but every
            // item completed, still gives shouldShow false.
            val showLoading =
                ContentUtils.hasItems(courseContainer) &&
                    !courseSettings.isCourseStarted() &&
                    !sessionFlags.isSessionActive()

            val completed = ContentUtils.allCompleted(courseContainer)
            val shouldShow = !completed && showLoading
            // Settings are updated before loadCourses runs, so they already hold the new container
            // and flags when it launches its coroutine.
            courseSettings.setShowLoading(shouldShow)
            courseSettings.setCourseItems(ContentUtils.visibleItems(courseContainer))
            courseSettings.setCompleted(completed)
            courseSettings.setCourseContainer(courseContainer)

            loadCourses()
        } catch (e: NetworkException) {
            // The stored container is written back unchanged, so a failed fetch keeps the flags
            // from the last successful refresh, and loadCourses still runs.
            courseSettings.setCourseContainer(courseSettings.courseContainer)
            loadCourses()
        }
    }

    init {
        // Any dogType other than the three known values is reported as other; adult maps to dog
        // and noDog to no_dog.
        val profileType = when (courseSettings.dogType) {
            "puppy" -> "puppy"
            "adult" -> "dog"
            "noDog" -> "no_dog"
            else -> "other"
        }
        contentRepository.setUserProperties(
            mapOf("dog_parent" to profileType)
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        loadCourses()
    }

    override fun onStart(owner: LifecycleOwner) {
        val isReady = courseSettings.isReady()
        val isLoading = courseSettings.isLoading()
        // Skips the sync when settings are not ready or report a load already under way;
        // startLoading is called before the sync coroutine is launched.
        if (!isReady || isLoading) return

        courseSettings.startLoading()

        launchWork(SyncCoursesCoroutine(this@CoursesViewModel))
    }

    private fun loadCourses() {
        // The flag is cleared before launching, so only the first call after it is set runs
        // FirstLaunchCoroutine; later calls from onResume or refreshCourses take the language
        // branch.
        if (sessionFlags.isFirstLaunch) {
            sessionFlags.isFirstLaunch = false
            launchWork(FirstLaunchCoroutine(this@CoursesViewModel))
        } else {
            // The language comes from a string resource; only the exact value en logs a course
            // view and runs the English coroutine, and every other value runs
            // OtherCoursesCoroutine.
            val language = resources.getString(R.string.language)
            if (language == "en") {
                courseTracker.logCourseView()
                launchWork(EnglishCoursesCoroutine(this@CoursesViewModel))
            } else {
                launchWork(OtherCoursesCoroutine(this@CoursesViewModel))
            }
        }
    }
}
