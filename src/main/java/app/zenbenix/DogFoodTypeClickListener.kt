/*
 * Handles the answer button on the food type question. It records the checked radio index on the
 * fragment, builds a SwitchSupplier for the next step, and logs analytics. It then runs
 * HandleVariantsCoroutine inside the view model's doWork, which receives the mapped variant id and
 * a lambda that invokes the supplier.
 */
package app.zenbenix

import android.view.View
import com.weldalio.android.databinding.DogFoodTypeFragmentBinding as ImageRadioGroupBinding
import app.wrappers.SwitchSupplier
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodTypeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel

class DogFoodTypeClickListener(
  val binding: ImageRadioGroupBinding,
  val fragment: DogFoodTypeFragment,
) : View.OnClickListener {

  override fun onClick(view: View) {
    val radioGroup = binding.radioGroup
    // If no option is checked the id is -1, the lookup yields null and the index becomes -1, which
    // maps to variant 0 below.
    val index = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
    fragment.checkedIndex = index

    val vm = fragment.viewModel
    val switchAction = SwitchSupplier(
      3, vm
    )

    trackAnalytics(vm, index)

    vm.doWork {
      HandleVariantsCoroutine(
        vm,
        when (index) {
          0 -> 6
          1 -> 12
          else -> 0
        },
        { switchAction() }
      ).handleVariants()
    }
  }

  private fun trackAnalytics(
    viewModel: FeedFoodQuestionViewModel,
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
