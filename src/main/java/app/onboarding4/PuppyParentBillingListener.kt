/*
 * Serves two roles over one untyped field. As a boolean callback, it copies the result into the
 * puppy view model's loading flag. As a billing-client state listener, it reports connection
 * changes to a BillingManager. After a setup with an OK code, it starts product-detail and
 * purchase-history queries for the in-app products, each from index 0 with an empty list.
 */
package app.onboarding4

import android.util.Log
import app.billing2.BillingEvent
import app.billing2.BillingManager
import app.ui.BooleanCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.weldalio.android.presentation.view.fragments.onboardinge.PuppyParentOnBoardingEFragment

class PuppyParentBillingListener(
    val fragment: Any
) : BooleanCallback, BillingClientStateListener {
    /**
     * onChecked needs the puppy fragment and the billing callbacks need a BillingManager. A
     * mismatched source throws on cast.
     */
    override fun onChecked(result: Boolean) {
        fragment as PuppyParentOnBoardingEFragment
        with(fragment.viewModel) {
            isLoading = result
        }
    }

    override fun onBillingServiceDisconnected() {
        fragment as BillingManager
        with(fragment) {
            sendEvent(BillingEvent.BILLING_DISCONNECTED)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("NBC", "BillingClient onBillingSetupFinished")
        fragment as BillingManager
        with(fragment) {
            // hasError comes from isSuccess, while the event below and the queries test the OK
            // code directly.
            hasError = !isSuccess(billingResult)
            val event = if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                BillingEvent.BILLING_CONNECTED
            } else BillingEvent.BILLING_CONNECTION_FAILED
            // The debug message and response code are sent with both the success and the failure
            // event.
            sendEvent(event, billingResult.debugMessage, billingResult.responseCode)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryProductDetails(inAppProducts(), 0, ArrayList())
                queryPurchaseHistory(inAppProducts(), 0, ArrayList())
            }
        }
    }
}
