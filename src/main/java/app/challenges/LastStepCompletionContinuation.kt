/*
 * Marks the current challenge item COMPLETED for its level and day, then closes the steps screen,
 * taking all its state and interactors from the given ProgramStepsViewModel.
 */
package app.challenges

import com.weldalio.android.models.domain.ChallengeItemStatus

class LastStepCompletionContinuation(private val stepsViewModel: ProgramStepsViewModel) {
    suspend fun invokeSuspend() {

        val challengeItem = stepsViewModel.programStepsScreenData.challengeItem
        with(stepsViewModel) {
            updateChallengeItemStatusInteractor.saveChallengeItemStatus(
                    challengeItem.levelId,
                    challengeItem.day,
                    ChallengeItemStatus.COMPLETED
            )
            popScreenInteractor.openScreen()
        }
    }
}
