package app.interactors

import app.navigation.OnboardingStep
import app.navigation.Sequencer

class ScreenNavigator(
    private val navigator: Sequencer
) {

    /**
     * Both arguments have defaults, so openScreen() passes a null step and false.
     */
    fun openScreen(step: OnboardingStep? = null, saveToBackStack: Boolean = false) {
        navigator.notifyChanged(step, saveToBackStack)
    }

    /** Goes back one screen: openScreen with no step, under the name most callers use. */
    fun popScreen() = openScreen()

    // The router names the workout and first-session listeners call
    fun back() = popScreen()

    fun back(step: OnboardingStep) = openScreen(step)

    // The end of the first session's flow, where its day-completed screen goes: the tabs.
    fun navForwardFinnishFlow() = openScreen(OnboardingStep.INSIDE_NAVIGATION)
}
