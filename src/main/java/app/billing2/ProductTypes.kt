/*
 * Classifies product details as in-app products or subscriptions by their product type.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

fun ProductDetails.isInApp(): Boolean {
    return this.productType == BillingClient.ProductType.INAPP
}

fun ProductDetails.isSubscription(): Boolean {
    return this.productType == BillingClient.ProductType.SUBS
}
