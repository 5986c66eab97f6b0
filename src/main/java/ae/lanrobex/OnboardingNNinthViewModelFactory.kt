/*
 * Builds the onboarding loading view model from the ninth fragment's screen data and its
 * interactors, preferences, analytics and purchase resolver. Reading viewModelLazy.value resolves
 * that lazy, and the cast throws unless it holds OnboardingPaywallData.
 */
package ae.lanrobex

import app.provider.ObjectProvider
import app.onboarding6.OnboardingPaywallData
import com.weldalio.android.presentation.view.fragments.onboardingn.ninth.OnboardingNNinthFragment

class OnboardingNNinthViewModelFactory(val fragment: OnboardingNNinthFragment) : ObjectProvider<OnboardingLoadingViewModel> {

    override fun get(): OnboardingLoadingViewModel {
        return OnboardingLoadingViewModel(fragment.viewModelLazy.value as OnboardingPaywallData, fragment.coursesInteractor, fragment.prefs, fragment.encryptedPrefs, fragment.subscriptionInfoInteractor, fragment.analytics, fragment.purchaseResolver, fragment.saveCompletedSessionParamsInteractor, fragment.completeWorkoutInteractor, fragment.experimentsInteractor)
    }
}
