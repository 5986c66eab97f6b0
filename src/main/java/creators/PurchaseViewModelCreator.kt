package creators

import android.os.Parcelable
import app.paywall2.PurchaseScreenData
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingOPurchaseFragment
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingOViewModel
import di.AppComponent

/**
 * Builds the O onboarding paywall's view model from what the screen injected, as
 * OnboardingSViewModelCreator does for the S one; the billing repository also hands the
 * subscription.
 */
class PurchaseViewModelCreator(private val fragment: OnboardingOPurchaseFragment) :
    ObjectProvider<OnboardingOViewModel> {

    override fun get(): OnboardingOViewModel {
        val appComponent = fragment.findComponent(AppComponent::class.java)!!
        return OnboardingOViewModel(
            fragment.requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData,
            fragment.prefs,
            fragment.abTestManager,
            fragment.screenRouter,
            fragment.analytics,
            appComponent.useCaseDependency(),
            fragment.navigator,
            appComponent.productsUseCaseDependency(),
            fragment.billingHelper,
            fragment.resourceProvider,
            fragment.imageLoader,
            fragment.screenRouter,
            fragment.eventTracker
        )
    }
}
