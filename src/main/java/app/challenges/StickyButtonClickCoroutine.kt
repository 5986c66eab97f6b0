/*
 * Suspend handler for the description screen's start button, which works through the view model's
 * interactors and state. The challenge type and the user's free status decide among three paths:
 * the paywall, the catalogue, or starting the program in place.
 */
package app.challenges

import app.navigation.AnimationType
import app.navigation.OnboardingStep
import app.paywall2.PurchaseScreenData
import com.weldalio.android.models.domain.ChallengeItem
import com.weldalio.android.models.domain.ChallengeLevel
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.ChallengeType
import com.weldalio.android.models.domain.paidChallengeItemName

class StickyButtonClickCoroutine(
    private val viewModel: PaidChallengesDescriptionViewModel,
    private val challengeLevel: ChallengeLevel
) {
    suspend operator fun invoke(): Unit = with(viewModel) {
        // Every type except STOP_BITING and RENDATIA_TRAINING goes through the paywall check and
        // opens the catalogue. Those two start the program directly below.
        if (challengeType != ChallengeType.STOP_BITING && challengeType != ChallengeType.RENDATIA_TRAINING) {
            if (preferenceManager.isFreeUser()) {
                val name2 = challengeType.paidChallengeItemName()

                analyticsGateway.trackEvent(
                    "click_challenge_start",
                    mapOf("program" to name2)
                )
                // Opens the paywall with a slide animation and passes a result key for the
                // description screen.
                PurchaseScreenData("program", "paid_challenges_description_result").let {
                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.PAYWALL,
                        it,
                        AnimationType.SLIDE
                    )
                }
                // Returns early, so no progress is saved for free users.
                return@with
            }
            analyticsGateway.trackEvent(
                "click_challenge_start",
                mapOf("program" to challengeType.paidChallengeItemName())
            )

            // Progress is marked before the catalogue opens and before startChallengeIfNeeded
            // runs.
            setProgramDashboardStatusInteractor.updateProgress(this@StickyButtonClickCoroutine.challengeLevel.challengeId, true)
            @Suppress("UNCHECKED_CAST")
            pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.CHALLENGE_CATALOGUE,
                ChallengeCatalogueScreenData(challengeType, "ChallengeCatalogueScreenData", challengeKey, items as List<ChallengeItem>)
            )
            startChallengeIfNeeded()
            return@with
        }
        // This branch logs two events with the same program name.
        val catagoryName = challengeType.paidChallengeItemName()
        analyticsGateway.trackEvent(
            "click_program_start",
            mapOf("program" to catagoryName)
        )
        analyticsGateway.trackEvent(
            "event_program_started",
            mapOf("program" to challengeType.paidChallengeItemName())
        )

        // Progress is marked and the level status is saved as IN_PROGRESS before the range lookup
        // runs, so the lookup sees the updated state.
        setProgramDashboardStatusInteractor.updateProgress(this@StickyButtonClickCoroutine.challengeLevel.challengeId, true)
        updateChallengeLevelStatusInteractor.saveChallengeLevelStatus(
            this@StickyButtonClickCoroutine.challengeLevel.challengeId,
            ChallengeLevelStatus.IN_PROGRESS
        )
        doWork(FindChallengeRangeTask(this))
    }
}
