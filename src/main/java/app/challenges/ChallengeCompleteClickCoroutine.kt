/*
 * Completes one program day: it logs the completion, saves the new statuses through the view
 * model's interactors, posts a catalogue result and then navigates. The day number picks the path.
 * The final day, equal to the screen data's count, also closes the whole level and opens the
 * completion screen. Day 0 is only marked completed, and any other day is marked completed and
 * unlocks the next day. run must be called from a coroutine, which the view model starts through
 * doWork.
 */
package app.challenges

import com.weldalio.android.models.domain.ChallengeItemStatus
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.challengeTypeName
import com.google.android.exoplayer2.source.ads.a_2
import app.navigation.AnimationType
import app.navigation.OnboardingStep

class ChallengeCompleteClickCoroutine(
    private val viewModel: ChallengeDetailsViewModel,
    private val starsCount: Float
) {

    /**
     * Analytics is sent first, with the stars given and the day stripped of "Day ", before any
     * status is saved.
     */
    suspend fun run() {
        with(viewModel) {
            analyticsGateway.trackEvent(
                "click_challenge_day_complete",
                mapOf(
                    "program" to challengeDetailsScreenData.challengeType.challengeTypeName(),
                    "day" to challengeDetailsScreenData.item.challengeTitle.replace(
                        "Day ",
                        ""
                    ),
                    "star" to starsCount
                )
            )

            val day = challengeDetailsScreenData.item.day
            val levelId = challengeDetailsScreenData.item.levelId
            val lastLevelId = challengeDetailsScreenData.item.status

            // Branches are tried in order, so if count is 0, a day-0 item takes the final-day
            // path. Example: with a count of 7, day 7 is final and day 3 takes the else path.
            when (day) {
                challengeDetailsScreenData.count -> {
                    a_2.a(
                        "program",
                        challengeDetailsScreenData.challengeType.challengeTypeName(),
                        analyticsGateway,
                        "click_challenge_complete_final"
                    )

                    a_2.a(
                        "program",
                        challengeDetailsScreenData.challengeType.challengeTypeName(),
                        analyticsGateway,
                        "event_program_completed"
                    )

                    // Unlike the other paths, this one saves the day as completed whatever its
                    // current status.
                    updateChallengeItemStatusInteractor.saveChallengeItemStatus(
                        challengeId = challengeDetailsScreenData.item.levelId,
                        challengeItemId = challengeDetailsScreenData.item.day,
                        challengeItemStatus = ChallengeItemStatus.COMPLETED
                    )

                    // The level is read back first so that progress and level status are written
                    // only while the level is not yet completed. A repeated final-day completion
                    // therefore does not update them again.
                    val status = getChallengeLevelStatusInteractor.fetchChallengeById(levelId)

                    if (status != ChallengeLevelStatus.COMPLETED) {
                        setProgramDashboardStatusInteractor.updateProgress(levelId, false)
                        updateChallengeLevelStatusInteractor.saveChallengeLevelStatus(
                            challengeLevelId = levelId,
                            challengeMomentStatus = ChallengeLevelStatus.COMPLETED
                        )
                    }

                    setGlobalResultInteractor.postResult(
                        "paid_challenges_catalogue_result",
                        ChallengeResult()
                    )


                    pushScreenInteractor.openScreenWithAnimation(
                        OnboardingStep.CHALLENGE_COMPLETE,
                        ChallengeCompleteScreenData(
                            challengeType = challengeDetailsScreenData.challengeType
                        ),
                        AnimationType.SLIDE
                    )
                }
                0 -> {
                    // lastLevelId holds the item's status, so a day that is already completed is
                    // not saved again.
                    if (lastLevelId != ChallengeItemStatus.COMPLETED) {
                        updateChallengeItemStatusInteractor.saveChallengeItemStatus(
                            challengeId = challengeDetailsScreenData.item.levelId,
                            challengeItemId = challengeDetailsScreenData.item.day,
                            challengeItemStatus = ChallengeItemStatus.COMPLETED
                        )
                    }

                    // Every path posts this same result key before it navigates.
                    setGlobalResultInteractor.postResult(
                        "paid_challenges_catalogue_result",
                        ChallengeResult()
                    )
                    popScreenInteractor.openScreen()
                }
                else -> {
                    if (lastLevelId != ChallengeItemStatus.COMPLETED) {
                        updateChallengeItemStatusInteractor.saveChallengeItemStatus(
                            challengeId = challengeDetailsScreenData.item.levelId,
                            challengeItemId = challengeDetailsScreenData.item.day,
                            challengeItemStatus = ChallengeItemStatus.COMPLETED
                        )

                        // The next day is unlocked only on the first completion of this day:
                        // completing day 3 unlocks day 4.
                        updateChallengeItemStatusInteractor.saveChallengeItemStatus(
                            challengeId = challengeDetailsScreenData.item.levelId,
                            challengeItemId = challengeDetailsScreenData.item.day + 1,
                            challengeItemStatus = ChallengeItemStatus.UNLOCK
                        )
                    }

                    setGlobalResultInteractor.postResult(
                        "paid_challenges_catalogue_result",
                        ChallengeResult()
                    )
                    popScreenInteractor.openScreen()
                }
            }
        }
    }
}
