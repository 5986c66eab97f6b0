/*
 * Builds the breed screen's view model from a fragment. The bare cast throws unless target is an
 * OnboardingNSeventhFragment, and it smart-casts target for the rest of get. The screen data is
 * the result of target.lazyHelper.value() cast to OnboardingPaywallData. Preferences, navigators,
 * analytics and the breeds interactor are read from the fragment's fields in constructor order.
 */
package app.onboarding.breed

import app.onboarding6.OnboardingPaywallData
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingn.seventh.OnboardingNSeventhFragment

class ViewModelFactory(private val target: Any?) : ObjectProvider<OnboardingNSeventhViewModel> {
    override fun get(): OnboardingNSeventhViewModel {
        target as OnboardingNSeventhFragment
        val value = target.lazyHelper.value() as OnboardingPaywallData
        val preferenceManager = target.prefs
        val pushScreenInteractor = target.pushScreenInteractor
        val popScreenInteractor = target.popScreenInteractor
        val analyticsGateway = target.analytics
        val dogBreedsInteractor = target.helper
        return OnboardingNSeventhViewModel(value, preferenceManager, pushScreenInteractor, popScreenInteractor, analyticsGateway, dogBreedsInteractor)
    }
}
