/*
 * Turns loaded subscription products into analytics events by installing a purchases listener on
 * the billing manager when the base class calls observeSubscriptions.
 */
package com.weldalio.android.presentation.view.activity

import com.weldalio.android.core.purchase.ProductSubscriptionModel
import managers.AppRepository
import managers.PreferencesManager
import managers.SessionManager
import managers.UsageTracker
import app.analytics.AnalyticsTracker
import services.BillingManager
import services.PurchasesListener

class MainViewModel(
    repository: AppRepository,
    private val analytics: AnalyticsTracker,
    private val billing: BillingManager,
    tracker: UsageTracker,
    preferences: PreferencesManager,
    session: SessionManager
) : BaseMainViewModel(repository, analytics, billing, tracker, preferences, session) {

    override fun observeSubscriptions() {
        billing.setPurchasesListener(object : PurchasesListener {
            override fun onProductsLoaded(list: ArrayList<ProductSubscriptionModel>) {
                list.forEach {
                    if (it.type == ProductSubscriptionModel.ProductType.SUBSCRIPTION) {
                        // A null isPurchased counts as not purchased, so an active product whose
                        // purchase state is unknown is reported as a cancellation.
                        val isPurchased = it.isPurchased ?: false
                        if (it.isActive && isPurchased) {
                            val productId = it.productId
                            // The event name depends only on whether the product id contains the
                            // substring "trial": such ids give start_trial, every other id gives
                            // start_subscription.
                            val analyticsEvent = if (productId.contains("trial")) {
                                "start_trial"
                            } else {
                                "start_subscription"
                            }
                            analytics.trackEvent(analyticsEvent, null)
                        } else if (it.isActive && !isPurchased) {
                            // Inactive products and non-subscription types send no event at all.
                            analytics.trackEvent("subscription_cancel_total", null)
                        }
                    }
                }
            }
        })
    }
}
