/*
 * Handles a click on the dog age question. It reads which radio button is checked, stores that
 * position on the fragment and logs the answer. It then maps the position to a number and, inside
 * the view model's doWork block, passes it to setMealWindow before running DogAgeDone.
 */
package app.zenbenix

import android.view.View
import com.weldalio.android.databinding.DogAgeFragmentBinding as RadioGroupBinding2
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogAgeFragment

class DogAgeAnswerListener(
    private val binding: RadioGroupBinding2,
    private val fragment: DogAgeFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val radioGroup = binding.optionGroup
        val selectedId = radioGroup.checkedRadioButtonId
        // With nothing checked, checkedRadioButtonId is -1, findViewById gives null and
        // indexOfChild returns -1.
        val idx = radioGroup.indexOfChild(radioGroup.findViewById(selectedId))
        fragment.selectedIndex = idx

        val viewModel = fragment.viewModel
        val onDone = DogAgeDone(
            viewModel
        )

        viewModel.analyticsGateway.trackEvent(
            "click_question_FeedCalc_answer",
            viewModel.buildAnalyticsParams(idx)
        )

        // Value passed to the interactor for the chosen answer
        val key = when (idx) {
            // Example: the second option, index 1, sends 8. Any index outside 0 to 2, including -1
            // for no selection, sends 0.
            0 -> 2
            1 -> 8
            2 -> 14
            else -> 0
        }

        viewModel.doWork {
            // onDone runs only after setMealWindow returns, inside the same doWork block.
            viewModel.feedingSchedulePlanInteractor.setMealWindow(key, 1)
            onDone()
        }
    }
}
