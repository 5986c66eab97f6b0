/*
 * Controls onboarding steps: it starts a step with an optional keyed value and an animation,
 * checks whether a step is active, notifies changes, resets and closes.
 */
package app.navigation

interface Sequencer {
    fun isActive(step: OnboardingStep): Boolean
    fun notifyChanged(step: OnboardingStep?, force: Boolean)
    fun start(step: OnboardingStep, keyed: Keyed?, animation: AnimationType)
    fun reset()
    fun close()
}
