/*
 * Loads the today-tab content for CoursesViewModel. It refreshes the current course's details and
 * fetches the dashboard content list on the IO dispatcher. It then logs up to two
 * "screen_session_todayTab" events, publishes the list to contentItems, clears loading and sends
 * any stored referral. The LiveData writes run after withContext returns, so the caller must be on
 * the main thread, where LiveData.setValue is allowed.
 */
package app.viewmodel

import app.firstsession.ContentNameMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.weldalio.android.models.domain.ContentType
import com.weldalio.android.models.domain.FirstSessionContentItem
import com.weldalio.android.models.domain.WorkoutContentItem
import com.weldalio.android.models.domain.WorkoutType

suspend fun CoursesViewModel.loadContent() {
    val liveData = contentItems
    val loadingLiveData = loading
    // The spinner shows only on the first load; a refresh keeps the old list on screen instead.
    if (liveData.value == null) loadingLiveData.value = true
    // The converters read the lesson table with Room's blocking reads, which refuse the main thread.
    withContext(Dispatchers.IO) { coursesInteractor.fetchCourseDetails(prefs.getCurrentCourseId()) }
    val contents = withContext(Dispatchers.IO) { dashboardTypeUseCase.handleDashboardType(experimentsInteractor.experimentsRepository.getDashboardType()) }

    // Only the first item of each type is used, and an item that is not the expected class becomes
    // null through as?.
    val workoutContent =
        contents.firstOrNull { it.type == ContentType.DAILY_WORKOUT } as? WorkoutContentItem
    val firstSessionContent =
        contents.firstOrNull { it.type == ContentType.FIRST_SESSION } as? FirstSessionContentItem

    if (firstSessionContent != null) {
        // Day falls back to -1 when the lesson item or its learning lesson item is missing.
        val dayNumber = firstSessionContent.lessonItem?.learningLessonItem?.helpCourseId ?: -1
        val courseId = firstSessionContent.lessonItem?.learningLessonItem?.courseId
        analyticsGateway.trackEvent(
            "screen_session_todayTab", mapOf<String, Any>(
                "Day" to dayNumber,
                "content" to ContentNameMapper.toContentName(
                    courseId
                )
            )
        )
    }
    // The null-safe == true test lets the smart cast read workoutOnDashboardCardItem, and both
    // events can fire in one call. Example: a PUPPY workout on day 1 logs Day "4" with the name
    // mapped from 39; other workout types pass null to the mapper.
    if (workoutContent?.isPartOfFirstSession == true && workoutContent.workoutOnDashboardCardItem.currentDay == 1) {
        val inListDay = 4
        val courseId = when (workoutContent.workoutOnDashboardCardItem.workoutType) {
            WorkoutType.PUPPY -> 39
            WorkoutType.ADULT -> 40
            else -> null
        }

        analyticsGateway.trackEvent(
            "screen_session_todayTab", mapOf<String, Any>(
                "Day" to "${inListDay}",
                "content" to ContentNameMapper.toContentName(courseId)
            )
        )
    }
    liveData.value = contents
    loadingLiveData.value = false

    if (prefs.getUrl().isNotEmpty()) {
        // !! throws if a URL is stored while no user id is.
        referralInteractor.sendReferral(prefs.getUserId()!!, prefs.getUrl())
        prefs.setNickname(String())
    }
}
