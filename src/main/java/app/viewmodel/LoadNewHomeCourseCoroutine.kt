/*
 * Fetches the current course's details for CoursesViewModel and publishes the container unchanged
 * to secondaryCourses, or the message to errorLiveData on failure. It then calls fetchCourses with
 * the course id read again from prefs; no rows are added and no referral is sent.
 */
package app.viewmodel

import app.resource.ResultStatus

suspend fun CoursesViewModel.loadNewHomeCourse() {
    val oldData = prefs
    val interactor = coursesInteractor
    val doneLiveData = secondaryCourses
    val loadingLiveData = loading

    if (doneLiveData.value == null) loadingLiveData.value = true

    // Perform request.
    val user = oldData.getCurrentCourseId()
    val result = interactor.fetchCourseDetails(user)

    when (result.status) {
        ResultStatus.SUCCESS -> {
            loadingLiveData.value = false
            val oldItems = result.data!!
            doneLiveData.value = oldItems
        }
        ResultStatus.ERROR, ResultStatus.FAILURE -> {
            loadingLiveData.value = false
            errorLiveData.value = result.message
        }
    }

    val user2 = oldData.getCurrentCourseId()
    interactor.fetchCourses(user2, true)
}
