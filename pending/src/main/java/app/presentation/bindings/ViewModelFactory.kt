/*
 * Creates the view model for one of three fragment screens, picked by the integer kind fixed at
 * construction. get reads the owner fragment's lazily held screen data, which forces that lazy to
 * initialize, and passes it with the fragment's interactors to the view model's constructor. Each
 * call returns a new instance.
 */
package app.presentation.bindings

import app.evmelor.EvmeLorSuccessScreenData
import app.evmelor.EvmeLorSuccessViewModel
import app.listeners.BaseScreenFragment
import app.onboarding5.OnboardingKScreenData
import app.onboarding5.OnboardingKShorten15MinViewModel
import com.weldalio.android.presentation.view.fragments.challengepostsuccess.EvmeLorSuccessFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutDayContentFragment
import com.weldalio.android.presentation.view.fragments.onboardingk.OnboardingKFourthFragment

/**
 * kind 0 maps to the workout-day fragment, 1 to the onboarding fragment and every other value,
 * negative ones included, to the success fragment. owner must be the matching fragment type, or
 * the cast in get throws ClassCastException.
 */
public class ViewModelFactory(
    val owner: BaseScreenFragment,
    val kind: Int
) : app.provider.ObjectProvider<Any> {

    // Builds the view model for the fragment selected by kind
    override fun get(): Any {
        when(kind) {
            0 -> {
                val f = owner as WorkoutDayContentFragment
                return WorkoutDayContentViewModel(
                    (f.lazyDelegate.value as WorkoutDayContentScreenData),
                    f.getWorkoutItemsInteractor,
                    f.pushScreenInteractor,
                    f.popScreenInteractor,
                    f.completeWorkoutInteractor,
                    f.getCompleteWorkoutInteractor,
                    f.calculateStreaksForWorkout,
                    f.analytics
                )
            }
            1 -> {
                val f = owner as OnboardingKFourthFragment
                return OnboardingKShorten15MinViewModel(
                    f.analytics,
                    (f.viewModelLazy.value as OnboardingKScreenData),
                    f.pushScreenInteractor,
                    f.popScreenInteractor,
                    f.prefs,
                    f.resourceManager
                )
            }
            else -> {
                val f = owner as EvmeLorSuccessFragment
                // Only the comment field of the screen data reaches this view model, and the
                // screen data must be EvmeLorSuccessScreenData or the cast throws.
                return EvmeLorSuccessViewModel(
                    (f.argsLazy.value as EvmeLorSuccessScreenData).comment
                )
            }
        }
    }
}
