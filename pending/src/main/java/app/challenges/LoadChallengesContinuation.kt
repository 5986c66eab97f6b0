package app.challenges

class LoadChallengesContinuation(private val viewModel: PaidChallengesViewModel) {
    suspend fun invokeSuspend() {

        val challengesChallenges = with(viewModel) {
            challengesInteractor.repository.getChallenges()
        }
        viewModel.challenges.l(challengesChallenges)
        // false is posted only after the challenges are delivered.
        viewModel.booleanEvents.l(false)
    }
}
