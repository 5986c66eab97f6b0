/*
 * Builds a new PurchaseViewModel on each get() call from dependencies held by PurchaseHFragment,
 * passed by position in constructor order.
 */
package app.paywall2

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment

class PurchaseViewModelProvider(private val fragment: PurchaseHFragment) : ObjectProvider<PurchaseViewModel> {
    override fun get(): PurchaseViewModel {
        // Reading lazyHelper.value runs the lazy initializer, and a value that is not
        // PurchaseScreenData throws ClassCastException.
        return PurchaseViewModel(fragment.experimentsInteractor,
            fragment.popScreenInteractor,
            fragment.pushScreenInteractor,
            fragment.setGlobalResultInteractor, fragment.subscriptionInfoInteractor,
            fragment.lazyHelper.value as PurchaseScreenData,
            fragment.analytics,
            fragment.applicationResolver,
            fragment.connectionUtils,
            fragment.encryptedPrefs,
            fragment.prefs,
            fragment.purchaseResolver,
            fragment.resourceManager,
        )
    }
}
