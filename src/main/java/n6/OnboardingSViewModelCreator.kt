package n6

import android.os.Parcelable
import app.paywall2.PurchaseScreenData
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingSPurchaseFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingSViewModel
import di.AppComponent

/**
 * Builds the S onboarding paywall's view model from what the screen injected, as ViewModelCreator
 * does for the onboarding deep-link paywall; the billing repository also hands the products.
 */
class OnboardingSViewModelCreator(private val fragment: OnboardingSPurchaseFragment) :
    ObjectProvider<OnboardingSViewModel> {

    override fun get(): OnboardingSViewModel {
        val appComponent = fragment.getComponent(AppComponent::class.java)!!
        return OnboardingSViewModel(
            fragment.requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData,
            fragment.getUserPreferences(),
            fragment.paywallConfigProvider,
            fragment.purchaseNavigator,
            fragment.analyticsTracker,
            appComponent.useCaseDependency(),
            fragment.purchaseSubscriptionFlow,
            appComponent.productsUseCaseDependency(),
            fragment.annualPlanInfoProvider,
            fragment.purchaseCache,
            fragment.navigationRouter,
            fragment.purchaseNavigator,
            fragment.remoteConfigProvider
        )
    }
}
