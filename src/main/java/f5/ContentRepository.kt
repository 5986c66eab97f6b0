package f5

import app.navigation.AnimationType
import app.navigation.OnboardingStep

/**
 * Opens a screen with the data it is given, as the screen navigator's push does.
 */
interface ContentRepository {
    fun navigate(target: OnboardingStep, data: Any? = null, animation: AnimationType = AnimationType.SIDE)
    fun openNavigation(target: OnboardingStep, data: Any? = null)
    fun openScreen(target: OnboardingStep, data: Any? = null)
}
