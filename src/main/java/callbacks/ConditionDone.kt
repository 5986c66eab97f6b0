package callbacks

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ConditionQuestionViewModel

/**
 * Runs once the condition answer is saved: tells the condition screen to go on to the food type
 * question. The kind is the answer's place in the plan (3, the condition), which the event does
 * not need.
 */
class ConditionDone(val kind: Int, private val viewModel: ConditionQuestionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.send(ConditionQuestionViewModel.Action.Next)
    }
}
