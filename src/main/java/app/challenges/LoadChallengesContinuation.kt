/*
 * Fetches challenges from the interactor's repository, puts them into the view model's challenges
 * value, then sets booleanEvents to false.
 */
package app.challenges

class LoadChallengesContinuation(private val viewModel: ProgramsViewModel) {
    suspend fun invokeSuspend() {

        val challengesChallenges = with(viewModel) {
            challengesInteractor.repository.getChallenges()
        }
        viewModel.challenges.value = challengesChallenges
        viewModel.booleanEvents.value = false
    }
}
