/*
 * Fetches challenges through the view model's interactor and sends the result into that view
 * model's events.
 */
package app.viewmodel

import app.resource.ResultStatus

suspend fun loadChallengesCoroutine(viewModel: AllChallengesViewModel) {
    val challengesResponse = viewModel.challengesInteractor.loadChallenges()
    when (challengesResponse.status) {
        ResultStatus.SUCCESS -> {
            viewModel.challenges.value = challengesResponse.data!!
            viewModel.booleanEvents.value = false
        }
        // Both error statuses only post the message and leave booleanEvents unchanged.
        ResultStatus.ERROR, ResultStatus.FAILURE -> viewModel.stringEvents.value = challengesResponse.message
    }
}
