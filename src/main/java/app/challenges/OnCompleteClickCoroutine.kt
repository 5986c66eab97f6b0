/*
 * Runs the article Complete action. It logs a completion event with the program name and analytic
 * ID (empty if null), saves the item's status as COMPLETED for its level and day, then pops the
 * screen.
 */
package app.challenges

import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.paidChallengeTypeName

class OnCompleteClickCoroutine(
    private val viewModel: ProgramArticleDetailsViewModel
) {
    suspend fun invoke() {
        val analyticsGateway = this.viewModel.analyticsGateway
        val screenData = this.viewModel.programArticleDetailsScreenData
        val challengeType = paidChallengeTypeName(screenData.challengeType)
        analyticsGateway.trackEvent(
            "click_program_article_complete",
            mapOf(
                "program" to challengeType,
                "ID" to (screenData.item.analytic ?: "")
            )
        )
        // This suspend save finishes before the pop, so the screen closes only after the status is
        // stored.
        this.viewModel.updateChallengeItemStatusInteractor.saveChallengeItemStatus(
            screenData.item.levelId,
            screenData.item.day,
            ChallengeItemStatus.COMPLETED
        )
        this.viewModel.popScreenInteractor.openScreen()
    }
}
