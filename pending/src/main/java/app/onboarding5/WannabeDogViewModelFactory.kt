package app.onboarding5

import com.weldalio.android.presentation.view.fragments.onboardingk.WannabeDogParentOnBoardingKFragment

/**
 * Each call builds a new view model from whatever the fragment holds at that moment, so those
 * fields must be set before get() runs.
 */
class WannabeDogViewModelFactory(
    private val fragment: WannabeDogParentOnBoardingKFragment
) : com.weldalio.android.utils.Dependency<WannabeDogParentViewModel> {
    override fun get(): WannabeDogParentViewModel {
        return WannabeDogParentViewModel(
            analyticsGateway = fragment.analytics,
            onboardingKScreenData = fragment.lazyDependency.value,
            pushScreenInteractor = fragment.pushScreenInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            preferenceManager = fragment.prefs,
            resourceManager = fragment.resourceManager
        )
    }
}
