/*
 * Dispatches on arity. Arity 0 resets the stored breed name, duration and frequency preferences,
 * logs the continue event with source breed and parameters mixed, then opens the ninth onboarding
 * step. Any other arity clears the training view model's primary event, as the last branch of
 * FragmentActionLambda also does. Unlike the other lambdas here, invoke returns Unit.
 */
package app.onboarding.breed

import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.TrainingFragment

class OnboardingActionLambda(
    val arity: Int,
    val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (arity) {
            0 -> {
                with(this.target as OnboardingNSeventhViewModel) {
                    preferenceManager.run {
                        setBreedName(null)
                        setDuration(2)
                        setFrequency(-1)
                    }
                    analyticsGateway.logEvent(
                        "click_onboarding_continue",
                        mapOf(
                            "source" to "breed",
                            "parameters" to "mixed"
                        )
                    )
                    // Navigation comes last, after the preferences are written and the event is
                    // logged.
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_NINTH, screenData)
                }
            }

            else -> {
                (this.target as TrainingFragment).viewModel.primaryEvent.update(null)
            }
        }
    }
}
