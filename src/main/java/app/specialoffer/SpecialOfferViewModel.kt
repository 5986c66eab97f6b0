/*
 * Extends the base special-offer view model to fetch one subscription product and start its
 * purchase. loadSubscriptionInfo fetches products inside doWork and posts the match to both
 * purchaseState and restoreState, or fires purchaseFailedEvent on a billing failure. purchaseTrial
 * hands the same SKU to the base purchaseProduct.
 */
package app.specialoffer

import androidx.lifecycle.MutableLiveData
import app.billing.Product2

import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.analytics.AnalyticsTracker
import app.billing.BillingFailureException
import app.billing.PurchaseInfo
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionInfoInteractor

open class SpecialOfferViewModel(experimentsInteractor: ExperimentsInteractor, popScreenInteractor: ScreenNavigator, pushScreenInteractor: ScreenAnimationNavigator, subscriptionInfoInteractor: SubscriptionInfoInteractor, analyticsGateway: AnalyticsTracker, applicationResolver: TitleProvider, connectionUtils: NetworkMonitor, encryptedPrefs: SettingsStore, preferenceManager: UserPreferences, purchaseResolver: SubscriptionRepository, resourceManager: ResourceProvider) : BaseSpecialOfferViewModel(experimentsInteractor, popScreenInteractor, pushScreenInteractor, subscriptionInfoInteractor, analyticsGateway, applicationResolver, connectionUtils, encryptedPrefs, preferenceManager, purchaseResolver, resourceManager) {

    /**
     * Keeps the repository as a property here because the constructor parameter alone is not one.
     */
    val offerPurchaseResolver = purchaseResolver

    open val offers: MutableLiveData<List<Product2?>> = MutableLiveData()

    open fun loadSubscriptionInfo() {
        doWork {
            try {
                val products = offerPurchaseResolver.getProducts()
                // find returns null when no product has this SKU, so null is posted and observers
                // must accept it; with duplicates the first match wins.
                purchaseState.postValue(products.find { it.sku == "doggy_android_annual_3dtrial" })
                restoreState.postValue(products.find { it.sku == "doggy_android_annual_3dtrial" })
            } catch (e: BillingFailureException) {
                purchaseFailedEvent.postValue(Unit)
            }
        }
    }

    open fun purchaseTrial() {
        purchaseProduct(PurchaseInfo("doggy_android_annual_3dtrial", "Google play"), "click_monetization_special_getOffer")
    }
}
