/*
 * Builds a SpecialOfferViewModel, passing each of its eleven constructor dependencies read from
 * the given SpecialOfferHFragment's properties.
 */
package app.specialoffer

import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferHFragment
import app.provider.ObjectProvider
class SpecialOfferViewModelFactory(private val fragment: SpecialOfferHFragment) : ObjectProvider<SpecialOfferViewModel> {
    /**
     * Each call builds a new view model, reading the fragment's properties at that moment.
     */
    override fun get(): SpecialOfferViewModel {
        return SpecialOfferViewModel(
            experimentsInteractor = fragment.experimentsInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            pushScreenInteractor = fragment.pushScreenInteractor,
            subscriptionInfoInteractor = fragment.subscriptionInfoInteractor,
            analyticsGateway = fragment.analytics,
            applicationResolver = fragment.applicationResolver,
            connectionUtils = fragment.connectionUtils,
            encryptedPrefs = fragment.encryptedPrefs,
            preferenceManager = fragment.prefs,
            purchaseResolver = fragment.purchaseResolver,
            resourceManager = fragment.resourceManager
        )
    }
}
