/*
 * Click listener whose id picks the screen and action. Id 0 logs the OK click on the
 * completed-workout-day screen and opens the INSIDE_NAVIGATION step. Any other id asks the
 * first-session congrats view model to show its completion result.
 */
package app.presentation.bindings

import android.view.View
import app.listeners.BaseScreenFragment
import app.navigation.OnboardingStep
import com.weldalio.android.presentation.view.fragments.dailyworkout.CompleteWorkoutDayFragment
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionCongratsFragment

@Suppress(
    "UNUSED_PARAMETER",
    "ClassName",
    "PropertyName",
    "ArrayInDataClass",
    "EnumEntryName",
    "REDUNDANT_CALL_OF_CONVERSION_METHOD",
    "UNUSED_ANONYMOUS_PARAMETER",
    "NestedLambdaShadowedImplicitParameter",
    "RemoveRedundantQualifierName",
    "ObjectPropertyName",
    "UNUSED_VARIABLE",
    "UnusedImport",
    "unused"
)
class FragmentClickListener(val target: BaseScreenFragment, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every id other than 0 falls into else, so target must then be a
        // FirstSessionCongratsFragment.
        when (id) {
            0 -> {
                val vm = (target as CompleteWorkoutDayFragment).viewModel
                // The click is tracked before navigation starts, using the view model's public
                // tracker.
                vm.analyticsGateway.trackEvent("click_workout_success_ok")
                vm.popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
            }
            else -> {
                val vm = (target as FirstSessionCongratsFragment).viewModel
                vm.showCompletionResult()
            }
        }
    }
}
