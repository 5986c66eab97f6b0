/*
 * Creates a new ConditionQuestionViewModel on each get call. It takes zenbeNixParams from the
 * fragment's lazyOptions, and the interactor and analytics gateway from the fragment itself.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ConditionQuestionViewModel
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogConditionTypeFragment
import app.provider.ObjectProvider
class DogConditionViewModelProvider(
    private val fragment: DogConditionTypeFragment
) : ObjectProvider<ConditionQuestionViewModel> {
    override fun get(): ConditionQuestionViewModel {
        val params = fragment.lazyOptions.value.zenbeNixParams
        val feedingSchedulePlanInteractor = fragment.feedingSchedulePlanInteractor
        val analyticsGateway = fragment.analytics
        // Named arguments tie each value to its parameter, so reordering the constructor's
        // parameters cannot misroute them.
        return ConditionQuestionViewModel(
            zenbeNixParams = params,
            feedingSchedulePlanInteractor = feedingSchedulePlanInteractor,
            analyticsGateway = analyticsGateway
        )
    }
}
