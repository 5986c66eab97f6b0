/*
 * Loads tricks into the view model and reports errors as a message, then asks coursesInteractor to
 * fetch courses.
 */
package app.viewmodel

import app.resource.ResultStatus

suspend fun loadTricksCoroutine(viewModel: TricksViewModel) {
    val tricks = viewModel.tricksInteractor.fetchTricks()
    when (tricks.status) {
        ResultStatus.SUCCESS -> {
            viewModel.booleanEvents.value = false
            viewModel.tricks.value = tricks.data!!
        }
        ResultStatus.ERROR, ResultStatus.FAILURE -> viewModel.stringEvents.value = tricks.message
    }
    // This call runs whatever the tricks status was, and it passes the stored session count.
    viewModel.coursesInteractor.fetchCourses(viewModel.prefs.getSessionCount(), true)
}
