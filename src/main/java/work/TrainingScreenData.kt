package work

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.PreparingResultViewModel

/**
 * Runs once the paywall has closed on a user still on the free plan and the answers are cleared:
 * the preparing screen goes back to the start of the calculator. The kind is the caller's case
 * (1), which the event does not need.
 */
class TrainingScreenData(val kind: Int, private val viewModel: PreparingResultViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.send(PreparingResultViewModel.PreparingState.Empty)
    }
}
