/*
 * Handles the answer button on the food preference question. It reads which radio option is
 * checked, stores that index on the fragment, logs an analytics event, and then maps the index to
 * a variant id. A DogFoodPreferencesVariantsAction run inside the view model's doWork saves that
 * id. The callback built from vm runs after the save.
 */
package app.zenbenix

import android.view.View
import com.weldalio.android.databinding.DogFoodPreferencesFragmentBinding as RadioGroupBinding3
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodPreferencesFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.TypeFoodQuestionViewModel as DogFoodPreferencesViewModel

class DogFoodPreferencesClickListener(
  val binding: RadioGroupBinding3,
  val fragment: DogFoodPreferencesFragment,
) : View.OnClickListener {

  override fun onClick(view: View) {
    val radioGroup = binding.options
    // With nothing checked, checkedRadioButtonId is -1, findViewById returns null and indexOfChild
    // gives -1, so the else branch below picks variant 0.
    val index = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
    fragment.selectedIndex = index

    val vm = fragment.viewModel

    // Analytics is logged before the save starts, so the event records the tap even if the save
    // later fails.
    trackAnalytics(vm, index)

    val switchAction = DogFoodPreferencesCallback(
      0, vm
    )
    vm.doWork {
      DogFoodPreferencesVariantsAction(
        vm,
        when (index) {
          0 -> 1
          1 -> 7
          2 -> 13
          else -> 0
        },
        switchAction
      )()
    }
  }

  private fun trackAnalytics(
    viewModel: DogFoodPreferencesViewModel,
    choice: Int,
  ) {
    viewModel
      .analyticsGateway
      .trackEvent(
        "click_question_FeedCalc_answer",
        viewModel.buildAnalyticsParams(choice)
      )
  }
}
