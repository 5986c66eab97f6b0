package providers

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferPFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferPViewModel
import di.AppComponent

/**
 * Builds the P special offer's view model from what the screen injected; its routers come from the
 * same component. The billing repository also runs the purchase flow.
 */
class SpecialOfferPProvider(private val fragment: SpecialOfferPFragment) : ObjectProvider<SpecialOfferPViewModel> {

    override fun get(): SpecialOfferPViewModel {
        val appComponent = fragment.findComponent(AppComponent::class.java)!!
        return SpecialOfferPViewModel(
            fragment.purchaseRepository,
            fragment.prefs,
            fragment.billingManager,
            appComponent.useCaseDependency(),
            fragment.preferences,
            fragment.userRepository,
            fragment.analytics,
            fragment.purchaseCache,
            fragment.priceFormatter,
            appComponent.productsUseCaseDependency(),
            fragment.resourceProvider
        )
    }
}
