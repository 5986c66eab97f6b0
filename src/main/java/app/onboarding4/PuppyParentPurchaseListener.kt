/*
 * Builds the puppy-goal view model from a fragment, and separately turns billing purchase updates
 * into handled purchases plus one billing event. In onPurchasesUpdated, each purchase is handled
 * in list order before any acknowledgement. Acknowledgement runs only when the manager enables it.
 * Exactly one event is sent per update, whatever the outcome.
 */
package app.onboarding4

import app.billing2.BillingEvent
import app.billing2.BillingManager
import app.provider.ObjectProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.weldalio.android.presentation.view.fragments.onboardinge.PuppyParentOnBoardingEFragment

// Holds either the puppy fragment (for get) or the billing manager (for purchase updates).
class PuppyParentPurchaseListener(
    val billingManager: Any
) : ObjectProvider<PuppyGoalViewModel>, PurchasesUpdatedListener {
    override fun get(): PuppyGoalViewModel {
        // get works only when the held object is the puppy fragment; any other type throws on this
        // cast.
        val fragment = billingManager as PuppyParentOnBoardingEFragment
        // factoryLazy.value is read on every get call, and each call builds a new view model.
        return PuppyGoalViewModel(
            analyticsGateway = fragment.analytics,
            onboardingEScreenData = fragment.factoryLazy.value,
            pushScreenInteractor = fragment.pushScreenInteractor,
            popScreenInteractor = fragment.popScreenInteractor,
            preferenceManager = fragment.prefs,
            resourceManager = fragment.resourceManager
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        with(billingManager as BillingManager){
            var event: BillingEvent
            // A success with a null purchase list falls to the else branch. Unless its code is
            // USER_CANCELED, it reports PURCHASE_FAILED.
            if (isSuccess(billingResult) && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase)
                }
                if (acknowledgeEnabled){
                    acknowledgePurchases(purchases)
                }
                event = BillingEvent.PURCHASE_COMPLETE
            } else {
                event = if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    BillingEvent.PURCHASE_CANCELLED
                } else {
                    BillingEvent.PURCHASE_FAILED
                }
            }
            // The debug message and response code travel with every event, including
            // PURCHASE_COMPLETE.
            sendEvent(event, billingResult.debugMessage, billingResult.responseCode)
        }
    }
}
