package viewmodel

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferOFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferOViewModel
import di.AppComponent

/**
 * Builds the O special offer's view model from what the screen injected; its routers come from the
 * same component. The billing repository also runs the purchase flow.
 */
class ViewModelFactoryLambda(private val fragment: SpecialOfferOFragment) : ObjectProvider<SpecialOfferOViewModel> {

    override fun get(): SpecialOfferOViewModel {
        val appComponent = fragment.findComponent(AppComponent::class.java)!!
        return SpecialOfferOViewModel(
            fragment.navigator,
            fragment.prefs,
            fragment.priceFormatter,
            appComponent.useCaseDependency(),
            fragment.userRepository,
            fragment.subscriptionManager,
            fragment.analytics,
            fragment.purchaseCache,
            fragment.billingProvider,
            appComponent.productsUseCaseDependency(),
            fragment.resourceProvider
        )
    }
}
