package dependencies

import android.os.Parcelable
import app.paywall2.PurchaseScreenData
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.onboardingpaywall.OnboardingQViewModel
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import di.AppComponent
import di.ComponentFactory

/**
 * Builds the onboarding Q paywall's view model as the deep-link paywall's creator does, taking
 * from the components what PurchaseHFragment does not inject; the subscription repository is the
 * one the screen injected.
 */
class ViewModelDependency(private val fragment: PurchaseHFragment) : ObjectProvider<OnboardingQViewModel> {

    override fun get(): OnboardingQViewModel {
        val componentFactory = fragment.getComponent(ComponentFactory::class.java)!!
        val appComponent = fragment.getComponent(AppComponent::class.java)!!
        val mainComponent = (fragment.requireActivity() as MainActivity).mainComponent()
        return OnboardingQViewModel(
            fragment.requireArguments().getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData,
            fragment.prefs,
            componentFactory.abTestManager(),
            mainComponent.purchaseEvents(),
            fragment.analytics,
            appComponent.useCaseDependency(),
            appComponent.purchaseNavigator(),
            appComponent.productsUseCaseDependency(),
            componentFactory.configDependency(),
            appComponent.purchaseCache(),
            mainComponent.purchaseAnalytics(),
            fragment.purchaseResolver,
            appComponent.errorHandler()
        )
    }
}
