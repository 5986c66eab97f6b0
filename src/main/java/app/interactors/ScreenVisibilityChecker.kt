/*
 * Reports whether an onboarding step is open by asking the Sequencer's isActive.
 */
package app.interactors

import app.navigation.OnboardingStep
import app.navigation.Sequencer

class ScreenVisibilityChecker(
    private val navigator: Sequencer
) {
    fun isScreenOpen(screen: OnboardingStep) = navigator.isActive(screen)
}
