package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingCalcViewModel

/** Runs once the age answer is saved: tells the age screen to go on to the size question. */
class DogAgeDone(private val viewModel: FeedingCalcViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.send(FeedingCalcViewModel.CalcEvent.Confirm)
    }
}
