package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.TypeFoodQuestionViewModel

/**
 * Runs once the food preference answer is saved: tells the screen to go on to the age question.
 * The kind is the answer's place in the plan (0, the food preference), which the event does not
 * need.
 */
class DogFoodPreferencesCallback(val kind: Int, private val viewModel: TypeFoodQuestionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.send(TypeFoodQuestionViewModel.Action.Next)
    }
}
