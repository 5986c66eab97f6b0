/*
 * Adds the upgrade action to the knowledge-base screen. A click is logged and billing is
 * connected. Then either the no-internet popup is signalled, or progress is shown and a fixed
 * subscription is bought. The purchase outcome goes to a PurchaseCallback built around this view
 * model, so clearing progress and any follow-up are left to that callback.
 */
package com.weldalio.android.presentation.view.fragments.knowledge

import knowledge.PurchaseCallback
import products.SubscriptionProduct
import f5.ContentRepository
import repository.KnowledgeLoader
import repository.KnowledgeRepository
import repository.KnowledgeSettings
import repository.PriceProvider
import repository.PurchaseRepository
import f5.Router
import app.analytics.AnalyticsTracker
import services.Billing
import app.analytics.NetworkMonitor
import services.Preferences
import app.analytics.UserPreferences
class KnowledgeViewModel(
    knowledgeRepository: KnowledgeRepository,
    knowledgeLoader: KnowledgeLoader,
    knowledgeSettings: KnowledgeSettings,
    analytics: AnalyticsTracker,
    userRepository: UserPreferences,
    purchaseRepository: PurchaseRepository,
    priceProvider: PriceProvider,
    billing: Billing,
    resourceProvider: ContentRepository,
    preferences: Preferences,
    networkMonitor: NetworkMonitor,
    router: Router
) : BaseKnowledgeViewModel(knowledgeRepository, knowledgeLoader, knowledgeSettings, analytics, userRepository, purchaseRepository, priceProvider, billing, resourceProvider, preferences, networkMonitor, router){

    private val analyticsTracker = analytics
    private val billingClient = billing

    fun onUpgradeClicked() {
        analyticsTracker.trackEvent("click_kb_upgrade")
        billingClient.connect()
        // The product id and store name are fixed, so every upgrade click on this screen asks for
        // the same subscription.
        val product =
            SubscriptionProduct("doggy_android_annual_3dtrial", "Google play")
        // The network is checked only after connect has been called, so billing connects even when
        // no purchase follows.
        if (!networkMonitor.isNetworkAvailable()) {
            analytics.trackEvent("popup_nointernet_paywall")
            showNoInternet.postValue(Unit)
        } else {
            showProgress.postValue(true)
            billing.purchase(
                product,
                PurchaseCallback(this)
            )
        }
    }
}
