/*
 * Handles a tap on the spayed question. It records which radio button is checked, tracks the
 * answer, and asks the view model to store the matching plan variant.
 */
package app.zenbenix

import android.view.View
import com.weldalio.android.databinding.DogSpayedFragmentBinding as RadioGroupBinding
import app.init.ProviderLambda
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogSpayedFragment

internal class SpayedAnswerClickListener(
    val group: RadioGroupBinding,
    val fragment: DogSpayedFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val radioGroup = group.radioGroup
        // Turns the checked button's id into its position in the group; that position drives both
        // the analytics params and the variant.
        val indexOfChild =
            radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
        fragment.selectedIndex = indexOfChild
        val viewModel = fragment.viewModel
        val onDone = ProviderLambda(2, viewModel)
        viewModel.analyticsGateway.trackEvent("click_question_FeedCalc_answer", viewModel.buildAnalyticsParams(indexOfChild))
        // Maps the chosen answer to the plan variant
        val variant = when (indexOfChild) {
            // Index 0 gives variant 5, index 1 gives 11, and any other index gives 0.
            0 -> 5
            1 -> 11
            else -> 0
        }
        viewModel.doWork {
            SpayedVariantsCoroutine(viewModel, variant) { onDone() }.handleVariants()
        }
    }

}
