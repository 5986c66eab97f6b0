/*
 * Turns the billing library's acknowledge response into a success or failed acknowledge event and
 * reports it to the manager's onError, with the debug message and response code.
 */
package app.billing2

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

class AcknowledgeCallback(
    val handler: BillingManager
) : AcknowledgePurchaseResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Success is decided by BillingManager.isSuccess; any other result counts as failed.
        val event = if(BillingManager.isSuccess(billingResult)){
            BillingEvent.PURCHASE_ACKNOWLEDGE_SUCCESS
        } else {
            BillingEvent.PURCHASE_ACKNOWLEDGE_FAILED
        }
        handler.onError(
            event,
            billingResult.debugMessage,
            billingResult.responseCode
        )
    }

}
