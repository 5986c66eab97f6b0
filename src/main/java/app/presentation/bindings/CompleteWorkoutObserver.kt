/*
 * Handles a Unit event for one of two fragments chosen by kind: kind 0 shows the completion
 * animation and starts it, and any other kind opens the settings step. Input that is not Unit, or
 * a fragment of the other type, throws at the cast.
 */
package app.presentation.bindings

import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.CompleteWorkoutDayFragment

class CompleteWorkoutObserver(
    val fragment: BaseScreenFragment,
    val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as Unit
                val fragment = fragment as CompleteWorkoutDayFragment
                fragment.viewBinding.animationView.run {
                    // 0 is View.VISIBLE, so the view shows before it plays.
                    visibility = 0
                    playAnimation()
                }

                return Unit
            }
            else -> {
                val it = p1 as Unit
                (fragment as ProfileLocFragment).pushScreenInteractor.openScreen(OnboardingStep.SETTINGS)
                return Unit
            }
        }
    }
}
