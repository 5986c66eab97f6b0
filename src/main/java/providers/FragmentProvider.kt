package providers

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferQFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferQViewModel
import di.AppComponent

/**
 * Builds the Q special offer's view model from what the screen injected; its routers come from the
 * same component. The billing repository also runs the purchase flow.
 */
class FragmentProvider(private val fragment: SpecialOfferQFragment) : ObjectProvider<SpecialOfferQViewModel> {

    override fun get(): SpecialOfferQViewModel {
        val appComponent = fragment.findComponent(AppComponent::class.java)!!
        return SpecialOfferQViewModel(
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
