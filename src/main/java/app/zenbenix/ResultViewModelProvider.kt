/*
 * Creates a FeedingResultViewModel on each get call. It uses the fragment's current screen data
 * along with its plan interactor, courses interactor, analytics and resource manager.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ResultFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel as ResultViewModel
import app.provider.ObjectProvider
class ResultViewModelProvider(
    private val fragment: ResultFragment
) : ObjectProvider<ResultViewModel> {
    override fun get(): ResultViewModel {
        // The screen data is the value of the fragment's lazyAdapter and is read again on every
        // call.
        val screenData = fragment.lazyAdapter.value
        val feedingPlanInteractor = fragment.feedingSchedulePlanInteractor
        val coursesInteractor = fragment.coursesInteractor
        val analyticsGateway = fragment.analytics
        val resourceManager = fragment.resourceManager
        // The fragment's feedingSchedulePlanInteractor is passed as feedingPlanInteractor, and the
        // named arguments keep this mapping explicit.
        return ResultViewModel(
            screenData = screenData,
            feedingPlanInteractor = feedingPlanInteractor,
            coursesInteractor = coursesInteractor,
            analyticsGateway = analyticsGateway,
            resourceManager = resourceManager
        )
    }
}
