package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.PreparingResultFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.PreparingResultViewModel
import app.provider.ObjectProvider
internal class PreparingResultSupplier(private val fragment: PreparingResultFragment) :
    ObjectProvider<Any> {

    /**
     * Reading lazyAdapter.value forces its initialisation, and the cast throws if it does not hold
     * the KeyedZenbeNix that the food type screen sends.
     */
    override fun get(): PreparingResultViewModel {
        return PreparingResultViewModel(
            (fragment.lazyAdapter.value as KeyedZenbeNix).zenbeNixParams, fragment.feedingSchedulePlanInteractor,
            fragment.analytics,
            fragment.prefs
        )
    }
}
