/*
 * Handles one step of a chained product-details query. On success it appends this step's products
 * to the shared results list and asks the manager to run the query at the next index. On failure
 * it reports QUERY_PRODUCT_DETAILS_FAILED and does not continue the chain.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult

class ProductDetailsCallback(
    val handler: BillingManager,
    val results: ArrayList<ProductDetails>,
    val queries: ArrayList<Any>,
    val index: Int
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        queryResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult
    ) {

        Log.d("NBC", "BillingClient queryProductDetailsAsync finished")

        if (BillingManager.isSuccess(queryResult)) {
            // The same results list is passed from step to step, so it builds up the products from
            // every step so far.
            results.addAll(queryProductDetailsResult.productDetailsList)
            // After index 0 succeeds, the manager continues with index 1.
            handler.continueProductDetailsQuery(queries, index + 1, results)
        } else {
            handler.onError(
                BillingEvent.QUERY_PRODUCT_DETAILS_FAILED,
                queryResult.debugMessage,
                queryResult.responseCode
            )
        }
    }

}
