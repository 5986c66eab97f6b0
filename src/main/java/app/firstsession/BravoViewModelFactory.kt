/*
 * Builds a BravoViewModel by passing along the FirstSessionBravoFragment's own push and pop
 * navigators, its unlockStepExecutor as the lesson loader, and its analytics tracker, so the view
 * model shares the fragment's instances.
 */
package app.firstsession

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.firstsession.FirstSessionBravoFragment

/**
 * Creates the [BravoViewModel] from the fragment's dependencies.
 */
class BravoViewModelFactory(val fragment: FirstSessionBravoFragment) : ObjectProvider<BravoViewModel> {

    override fun `get`(): BravoViewModel {
        return BravoViewModel(
            pushScreenInteractor = fragment.pushScreenInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            getFirstSessionDaysInteractor = fragment.unlockStepExecutor,
            analyticsGateway = fragment.analytics,
        )
    }
}
