/*
 * Builds a new FeedingCalcViewModel on each get call from the fragment's params, its feeding-plan
 * interactor and its analytics.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogAgeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingCalcViewModel as DogAgeViewModel
import app.provider.ObjectProvider
class DogAgeViewModelProvider(
    private val fragment: DogAgeFragment
) : ObjectProvider<DogAgeViewModel> {
    override fun get(): DogAgeViewModel {
        // Every value is read from the fragment at the moment of the call, and the provider caches
        // nothing.
        val params = fragment.lazyOptions.value.params
        val feedingSchedulePlanInteractor = fragment.feedingSchedulePlanInteractor
        val analyticsGateway = fragment.analytics
        return DogAgeViewModel(
            params,
            feedingSchedulePlanInteractor,
            analyticsGateway
        )
    }
}
