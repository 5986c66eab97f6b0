package app.interactors

import app.navigation.AnimationType
import app.navigation.Keyed
import app.navigation.OnboardingStep
import app.navigation.Sequencer

class ScreenAnimationNavigator(
    private val navigator: Sequencer
) {

    /**
     * coordinates may be null, and animationType defaults to SIDE when the caller omits it.
     */
    fun openScreenWithAnimation(
        step: OnboardingStep,
        coordinates: Keyed? = null,
        animationType: AnimationType = AnimationType.SIDE
    ) {
        navigator.start(step, coordinates, animationType)
    }

    /** The name that most screens call: opens the step with the default animation. */
    fun openScreen(step: OnboardingStep, coordinates: Keyed? = null) = openScreenWithAnimation(step, coordinates)

    // The navigator name the workout listeners call
    fun navigate(step: OnboardingStep, coordinates: Keyed? = null) = openScreen(step, coordinates)

    companion object {
        // The form Java callers use (coordinates and animation may be null; the last
        // argument marks the defaulted ones).
        @JvmStatic
        fun pushScreen(navigator: ScreenAnimationNavigator, step: OnboardingStep, coordinates: Keyed?, animationType: AnimationType?, mask: Int) =
            navigator.openScreenWithAnimation(step, coordinates, animationType ?: AnimationType.SIDE)
    }
}
