/*
 * Records a completed streak, then moves onboarding to the course intro start screen. It pushes
 * the inside-navigation screen only if that screen was not already open.
 */
package app.weldelio.listeners

import com.weldalio.android.models.domain.Streak
import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioStreakFragment
import app.navigation.OnboardingStep

class WeldeLioStreakContinue(
    private val fragment: WeldeLioStreakFragment
) {

    suspend operator fun invoke() {
        val streak = Streak(
            date = fragment.resourceManager.getSize(),
            isComplete = true
        )
        fragment.recordStreakInteractor.streakRepository.recordStreak(streak)

        // Checked before the navigation below, because that navigation can change which screens
        // are open.
        val wasOpened = fragment.dialogInteractor.isScreenOpen(
            OnboardingStep.INSIDE_NAVIGATION
        )

        fragment.popScreenInteractor.openScreen(
            OnboardingStep.COURSE_INTRO_START,
            true
        )

        // This skips pushing a second inside-navigation screen when one is already open.
        if (!wasOpened) {
            fragment.pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
        }
    }
}
