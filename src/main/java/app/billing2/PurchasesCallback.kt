/*
 * Handles one step of a chained owned-purchases query. Successful results are appended to the
 * shared purchases list and the manager continues at the next index. A failure reports
 * QUERY_OWNED_PURCHASES_FAILED and the chain stops there.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

class PurchasesCallback(
    val handler: BillingManager,
    val purchases: ArrayList<Purchase>,
    val queries: ArrayList<Any>,
    val index: Int
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(queryResult: BillingResult, purchases: MutableList<Purchase>) {

        Log.d("NBC", "BillingClient queryPurchasesAsync finished")

        if (BillingManager.isSuccess(queryResult)) {
            // this.purchases is the list carried across steps, while the parameter with the same
            // name holds only this step's results.
            this.purchases.addAll(purchases)
            handler.continuePurchasesQuery(queries, index + 1, this.purchases)
        } else {
            handler.onError(
                BillingEvent.QUERY_OWNED_PURCHASES_FAILED,
                queryResult.debugMessage,
                queryResult.responseCode
            )
        }

    }

}
