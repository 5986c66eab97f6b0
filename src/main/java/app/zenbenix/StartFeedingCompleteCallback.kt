package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ZenbeNixAnalyticsViewModel

/** Runs once a "not relevant" lesson is completed: the start screen closes. */
class StartFeedingCompleteCallback(private val viewModel: ZenbeNixAnalyticsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiEvents.send(ZenbeNixAnalyticsViewModel.UiEvent.Back)
    }
}
