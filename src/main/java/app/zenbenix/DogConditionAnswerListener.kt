/*
 * Handles a click on the dog condition question. It records the checked option's position on the
 * fragment and logs the answer. It then maps the position to a number and, inside doWork, runs
 * DogConditionVariantsAction with that number and a ConditionDone callback.
 */
package app.zenbenix

import android.view.View
import com.weldalio.android.databinding.DogConditionFragmentBinding as ImageRadioGroupRowBinding
import callbacks.ConditionDone
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogConditionTypeFragment

class DogConditionAnswerListener(
    private val mBinding: ImageRadioGroupRowBinding,
    private val fragment: DogConditionTypeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val group = mBinding.radioGroup
        // A missing selection gives -1 here, because findViewById returns null for the id -1.
        val idx = group.indexOfChild(group.findViewById(group.checkedRadioButtonId))
        fragment.selectedIndex = idx

        val viewModel = fragment.viewModel
        val parentIdx = 3
        val onDone = ConditionDone(parentIdx, viewModel)

        viewModel.analyticsGateway.trackEvent(
            "click_question_FeedCalc_answer",
            viewModel.buildAnalyticsParams(idx)
        )

        // Value passed to the interactor for the chosen answer
        val mappedId = when (idx) {
            // Example: index 2 maps to 16, and no selection (index -1) maps to 0.
            0 -> 4
            1 -> 10
            2 -> 16
            else -> 0
        }

        viewModel.doWork {
            // The action object is created and invoked at once inside doWork, and onDone is passed
            // to it rather than called here.
            DogConditionVariantsAction(viewModel, mappedId, onDone)()
        }
    }
}
