/*
 * Loads one page of comments at offset for the view model's lesson and writes the result into the
 * view model's observable state.
 */
package app.presentation.actions

import app.helpers.runAfterTimeout
import app.resource.ResultStatus


// Coroutine for loadComments
class LoadCommentsCoroutine(
    private val viewModel: CurrentChallengeViewModel,
    private val offset: Int
) {
    suspend fun invokeSuspend() {
        val emptyState = viewModel.emptyState
        val lessonItem = viewModel.lessonItem

        val analytic = lessonItem!!.analytic + "_android"
        val result = viewModel.commentInteractor.commentRepository.loadComments(
            tag = analytic,
            offset = offset,
            userId = viewModel.preferenceManager.getUserId()!!,
            sortOrder = viewModel.sortType.value
        )
        // The loading flag is cleared on success and on failure alike.
        viewModel.loading = false
        val status = result.status
        val data = result.data
        if (status == ResultStatus.SUCCESS) {
            emptyState.value = false
            val items = data
            // A page shorter than 10 items, for example 7, sets endReached; exactly 10 items
            // leaves it false.
            viewModel.endReached = items!!.size < 10

            viewModel.commentAdded.value = items.isEmpty() && offset == 0
            // After a sort change, the first result goes to pinnedComments and the flag is
            // cleared, so later loads write to comments again.
            if (viewModel.sortChanged) {
                viewModel.sortChanged = false
                viewModel.pinnedComments.value = data
            } else {
                viewModel.comments.value = data
            }
            viewModel.loadingState.value = false
        } else {
            // On failure the empty state is shown and NoInternetPopupAction is handed to
            // runAfterTimeout.
            viewModel.toastHelper.runAfterTimeout(NoInternetPopupAction(viewModel))
            emptyState.value = true
        }
    }
}
