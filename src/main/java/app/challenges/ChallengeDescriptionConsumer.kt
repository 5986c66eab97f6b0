package app.challenges

import androidx.core.util.Consumer

/** Kind 1: a new program-description view model starts loading its program at once. */
class ChallengeDescriptionConsumer(val kind: Int) : Consumer<PaidChallengeDescriptionViewModel> {
    override fun accept(viewModel: PaidChallengeDescriptionViewModel) {
        viewModel.doWork { viewModel.loadDescriptionInfo() }
    }
}
