package providers

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.activity.MainActivity
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferSFragment
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferSViewModel
import di.AppComponent
import di.ComponentFactory

/**
 * Builds the S special offer's view model from the components the screen injects from (its own
 * fields are private to it); the routers come from the same component.
 */
class SpecialOfferSProvider(private val fragment: SpecialOfferSFragment) : ObjectProvider<SpecialOfferSViewModel> {

    override fun get(): SpecialOfferSViewModel {
        val appComponent = fragment.findComponent(AppComponent::class.java)!!
        val componentFactory = fragment.findComponent(ComponentFactory::class.java)!!
        val mainComponent = (fragment.requireActivity() as MainActivity).mainComponent()
        return SpecialOfferSViewModel(
            appComponent.purchaseNavigator(),
            mainComponent.purchaseAnalytics(),
            componentFactory.abTestManager(),
            appComponent.useCaseDependency(),
            fragment.prefs,
            componentFactory.configDependency(),
            fragment.analytics,
            appComponent.purchaseCache(),
            mainComponent.purchaseEvents(),
            appComponent.productsUseCaseDependency(),
            appComponent.errorHandler()
        )
    }
}
