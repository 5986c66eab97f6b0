/*
 * A click handler for three screens, keyed by action. Code 0 opens the change-workout-plan step
 * for the current workout type, and 1 pops the referral details screen. Any other value dismisses
 * the schedule screen by setting its view model's uiEvents. The fragment must match the code, or
 * the cast throws ClassCastException.
 */
package app.presentation.bindings

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.presentation.view.fragments.ReferralDetailsFragment
import com.weldalio.android.presentation.view.fragments.dailyworkout.WorkoutDayContentFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultStateViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ScheduleFragment
import app.navigation.OnboardingStep

class NavigationClickListener(
  val fragment: BaseScreenFragment,
  val action: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> {
        with(fragment as WorkoutDayContentFragment) {
          // The workout type comes from this screen's own arguments, so the plan screen receives
          // the type that is currently shown.
          val args = ChangedWorkoutPlanArgs(viewModel.args.workoutType)
          viewModel.navigator.navigate(OnboardingStep.CHANGE_WORKOUT_PLAN, args)
        }
      }
      1 -> {
        val mapping = (fragment as ReferralDetailsFragment)
        mapping.popScreenInteractor.popScreen()
      }
      else -> {
        val mapping = (fragment as ScheduleFragment)
        mapping.viewModel.uiEvents.value = FeedingResultStateViewModel.UiEvent.Dismiss
      }
    }
  }
}
