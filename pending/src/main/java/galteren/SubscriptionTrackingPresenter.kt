/*
 * Supplies the subscription tracking that the base observer asks for in onCreate. It registers a
 * listener on the subscription repository, and for each subscription-type product in a delivered
 * list it sends one analytics event chosen from its active and renew flags and its SKU. The base
 * class's onCleared removes this listener again.
 */
package galteren

import app.analytics.AnalyticsTracker
import app.analytics.SubscriptionRepository
import app.interactors.AnalyticsAttribution
import app.interactors.ExperimentsInteractor
import app.interactors.NavigationBackInteractor
import app.interactors.SetUpNotificationInteractor
import com.weldalio.android.core.purchase.ProductSubscriptionModel

class SubscriptionTrackingPresenter(
    experimentsInteractor: ExperimentsInteractor,
    analyticsGateway: AnalyticsTracker,
    private val purchaseResolver: SubscriptionRepository,
    attributionDataHandleInteractor: AnalyticsAttribution,
    setUpNotificationInteractor: SetUpNotificationInteractor,
    reopenInteractor: NavigationBackInteractor
) : BaseLifecycleObserver(
    experimentsInteractor,
    analyticsGateway,
    purchaseResolver,
    attributionDataHandleInteractor,
    setUpNotificationInteractor,
    reopenInteractor
) {

    /**
     * Holds the same tracker that is passed to the base class, whose own field is private and so
     * out of reach here.
     */
    private val eventGateway: AnalyticsTracker = analyticsGateway

    //send info about new subs
    override fun trackSubscriptions() {
        // Every item of every delivered list is evaluated, so an active subscription that appears
        // in later lists triggers its event again.
        purchaseResolver.setListener { subscriptions ->
            for (subscription in subscriptions) {
                if (subscription.productType == ProductSubscriptionModel.ProductType.SUBSCRIPTION) {
                    if (subscription.isActive && subscription.willRenew) {
                        // The SKU match is case-sensitive: "pro_trial" gives start_trial, while
                        // "pro_Trial" gives start_subscription. Inactive subscriptions send no
                        // event.
                        eventGateway.trackEvent(
                            if (subscription.sku.contains(
                                    "trial",
                                    ignoreCase = false
                                )
                            ) {
                                "start_trial"
                            } else {
                                "start_subscription"
                            }
                        )
                    } else if (subscription.isActive && !subscription.willRenew) {
                        // Sent for a subscription that is still active but will not renew.
                        eventGateway.trackEvent("subscription_cancel_total")
                    }
                }
            }
        }
    }

}
