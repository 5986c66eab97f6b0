/*
 * Handles the completion tap on a paid challenge program: it reports analytics, marks the level
 * completed once and opens the completion screen with a slide animation.
 */
package app.challenges

import app.navigation.AnimationType
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.ChallengeLevelStatus
import com.weldalio.android.models.domain.analyticsName

internal suspend fun PaidChallengeDescriptionViewModel.onDidProgramClicked() {
    // If no challenge level is loaded, the tap does nothing.
    this.challengeLevel?.let {
        val challengeType = it.challengeType
        this.analyticsGateway.trackEvent("click_program_weDidit", mapOf(
            "program" to analyticsName(challengeType)
        ))
        com.google.android.exoplayer2.source.ads.a_2.a(
            "program",
            analyticsName(challengeType),
            this.analyticsGateway,
            "event_program_completed"
        )
        // Because of this status check, repeated taps do not write COMPLETED or update the
        // dashboard progress again. Both analytics calls and the navigation still run on every
        // tap.
        if (it.challengeLevelStatus != ChallengeLevelStatus.COMPLETED) {
            this.updateChallengeLevelStatusInteractor.saveChallengeLevelStatus(it.challengeId, ChallengeLevelStatus.COMPLETED)
            this.setProgramDashboardStatusInteractor.updateProgress(it.challengeId, false)
        }
        // The key string passed here is the same one that ChallengeCompleteArgsProvider looks up
        // in the fragment's arguments.
        this.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.CHALLENGE_COMPLETE, ChallengeCompleteScreenData("ChallengeCompleteScreenData", challengeType), AnimationType.SLIDE)
    }
}
