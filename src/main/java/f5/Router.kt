package f5

import app.navigation.OnboardingStep

/**
 * Moves between screens for the view models that take it: forward to a step, back, or out of the
 * current flow.
 */
interface Router {
    fun navigate(target: OnboardingStep? = null)
    fun close()
    fun exit(target: OnboardingStep? = null)
    fun back()
    fun navigateBack()
    fun navForwardFinnishFlow()
    fun showOnlineNotificationBottomSheet()
}
