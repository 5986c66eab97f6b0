/*
 * Builds a new WannabeDogParentViewModel on each get() from the fragment's fields, with the
 * fragment's component serving as the resource provider. The cast of dependency to
 * OnboardingKScreenData throws if the fragment holds anything else.
 */
package app.onboarding5

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingk.WannabeDogParentOnBoardingKFragment

class WannabeDogViewModelFactory(
    private val fragment: WannabeDogParentOnBoardingKFragment
) : ObjectProvider<WannabeDogParentViewModel> {
    override fun get(): WannabeDogParentViewModel {
        return WannabeDogParentViewModel(
            analyticsGateway = fragment.analytics,
            onboardingKScreenData = fragment.dependency as OnboardingKScreenData,
            pushScreenInteractor = fragment.pushScreenInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            preferenceManager = fragment.prefs,
            resourceManager = fragment.component
        )
    }
}
