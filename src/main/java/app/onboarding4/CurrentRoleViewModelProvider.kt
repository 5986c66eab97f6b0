/*
 * Builds a CurrentRoleOnBoardingViewModel from the fragment's own collaborators, so each get call
 * returns a new instance wired to that fragment.
 */
package app.onboarding4

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardinge.CurrentRoleOnBoardingEFragment

class CurrentRoleViewModelProvider(
    val fragment: CurrentRoleOnBoardingEFragment
) : ObjectProvider<CurrentRoleOnBoardingViewModel> {
    override fun get(): CurrentRoleOnBoardingViewModel {
        // roleData.value is read at this call, so the fragment's role data must be available
        // before get runs.
        return CurrentRoleOnBoardingViewModel(
            analyticsGateway = fragment.analytics,
            onboardingEScreenData = fragment.roleData.value,
            pushScreenInteractor = fragment.pushScreenInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            preferenceManager = fragment.prefs,
            resourceManager = fragment.resourceManager
        )
    }
}
