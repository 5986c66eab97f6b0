package n6

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingDeeplinkPurchaseViewModel
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseDeeplinkFragment
import di.AppComponent

/**
 * Builds the onboarding deep-link paywall's view model from what the screen injected, as
 * PurchaseDeeplinkViewModelCreator does for the deep-link paywall; the billing repository also
 * hands the products.
 */
class ViewModelCreator(private val fragment: PurchaseDeeplinkFragment) :
    ObjectProvider<OnboardingDeeplinkPurchaseViewModel> {

    override fun get(): OnboardingDeeplinkPurchaseViewModel {
        val appComponent = fragment.getComponent(AppComponent::class.java)!!
        return OnboardingDeeplinkPurchaseViewModel(
            fragment.screenData,
            fragment.prefs,
            fragment.abTestManager,
            fragment.purchaseEvents,
            fragment.analytics,
            appComponent.useCaseDependency(),
            fragment.purchaseNavigator,
            appComponent.productsUseCaseDependency(),
            fragment.configDependency,
            fragment.purchaseCache,
            fragment.purchaseAnalytics,
            fragment.purchaseEvents,
            fragment.errorHandler
        )
    }
}
