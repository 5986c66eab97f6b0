package creators

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseDeeplinkFragment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseDeeplinkViewModel
import di.AppComponent

/**
 * Builds the deep-link paywall's view model from what the screen injected; its routers come from
 * the same component. The billing repository also runs the purchase flow.
 */
class PurchaseDeeplinkViewModelCreator(private val fragment: PurchaseDeeplinkFragment) :
    ObjectProvider<PurchaseDeeplinkViewModel> {

    override fun get(): PurchaseDeeplinkViewModel {
        val appComponent = fragment.getComponent(AppComponent::class.java)!!
        return PurchaseDeeplinkViewModel(
            fragment.purchaseEvents,
            fragment.screenData,
            fragment.prefs,
            fragment.abTestManager,
            fragment.purchaseNavigator,
            fragment.analytics,
            fragment.configDependency,
            fragment.purchaseCache,
            fragment.purchaseAnalytics,
            appComponent.useCaseDependency(),
            appComponent.productsUseCaseDependency(),
            fragment.purchaseEvents,
            fragment.errorHandler
        )
    }
}
