/*
 * Handles a radio-group confirm click for two screens, chosen by mode: 0 switches or starts a
 * workout plan, and any other value records a dog-size answer. In both cases the answer is the
 * position of the checked button among the group's children. The binding and the fragment must
 * match the mode, or the casts throw.
 */
package app.presentation.bindings

import android.view.View
import app.listeners.BaseScreenFragment
import com.weldalio.android.databinding.DogSizeFragmentBinding
import app.binding.RadioOptionsBinding
import com.weldalio.android.models.domain.WorkoutCompleteItem
import com.weldalio.android.models.domain.WorkoutType
import com.weldalio.android.presentation.view.fragments.dailyworkout.ChangedWorkoutPlanFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSizeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.SizeQuestionViewModel
import java.util.Calendar
import app.navigation.OnboardingStep

class RadioSelectionClickListener(
  val binding: Any,
  val fragment: BaseScreenFragment,
  val mode: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        with((binding as RadioOptionsBinding)) {
          with(fragment as ChangedWorkoutPlanFragment) {
            // Index 0 means puppy, and every other index means adult. That includes -1, which
            // indexOfChild returns for a view that is not one of its children.
            val idx =
              radioGroup.indexOfChild(radioGroup.findViewById<View>(radioGroup.checkedRadioButtonId))
            val workoutHistory = viewModel.workoutHistoryRepository
            val router = viewModel.router

            // The click is tracked before any routing, whichever branch follows.
            viewModel.analyticsGateway.trackAction(
              if (idx == 0) {
                "click_popup_workout_select_puppy"
              } else {
                "click_popup_workout_select_dog"
              }
            )

            val currentType = viewModel.args.workoutType
            // With a current type, choosing the type already shown only goes back. For example,
            // idx 0 with PUPPY or idx 1 with ADULT returns without saving, while idx 2 with ADULT
            // falls through and saves ADULT again.
            if (currentType != null) {
              if (idx == 0 && currentType == WorkoutType.PUPPY) {
                router.back()
              } else if (idx == 1 && currentType == WorkoutType.ADULT) {
                router.back()
              } else {
                val type = if (idx == 0) WorkoutType.PUPPY else WorkoutType.ADULT
                // The switched plan is recorded as completed one day ago
                val instance = Calendar.getInstance()
                instance.add(Calendar.HOUR_OF_DAY, -24)
                workoutHistory.save(WorkoutCompleteItem(instance.timeInMillis, type, 0))
                // After a switch, the router returns to the INSIDE_NAVIGATION step instead of
                // going back one screen.
                router.back(OnboardingStep.INSIDE_NAVIGATION)
              }
            } else {
              // With no current type, a plan is started: the same back-dated history entry is
              // saved, then this screen closes and day content opens for the chosen type, with 1
              // as the args' second value.
              val type = if (idx == 0) {
                WorkoutType.PUPPY
              } else {
                WorkoutType.ADULT
              }
              val instance = Calendar.getInstance()
              instance.add(Calendar.HOUR_OF_DAY, -24)
              workoutHistory.save(WorkoutCompleteItem(instance.timeInMillis, type, 0))
              val args = WorkoutDayContentArgs(type, 1)
              router.back()
              viewModel.navigator.navigate(OnboardingStep.WORKOUT_DAY_CONTENT, args)
            }
          }
        }
      }
      else -> {
        with((binding as DogSizeFragmentBinding)) {
          with(fragment as DogSizeFragment) {
            val idx =
              radioGroup.indexOfChild(radioGroup.findViewById<View>(radioGroup.checkedRadioButtonId))
            // The fragment keeps the chosen index. The same index builds the event parameters, and
            // AnswerSelected is posted only after the answer is tracked.
            selectedIndex = idx
            viewModel.analyticsGateway.trackEvent("click_question_FeedCalc_answer", viewModel.answerParams(idx))
            viewModel.events.value = SizeQuestionViewModel.Action.AnswerSelected
          }
        }
      }
    }
  }
}
