/*
 * Looks up the first pricing phase of a subscription offer by its position.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.ProductDetails

/**
 * Returns null for non-subscriptions, for an out-of-range offer index, for an offer with no
 * phases, or when an exception is thrown.
 */
fun ProductDetails.getPricingPhase(index: Int): ProductDetails.PricingPhase? {
    return try {
        if (isSubscription()) {
            // For example, index 1 gives the first phase of the second offer.
            subscriptionOfferDetails?.getOrNull(index)?.pricingPhases?.pricingPhaseList?.getOrNull(
                0)
        } else {
            null
        }
    } catch (e: Exception) {
        Log.e("BillingHelper/PriceUtil", e.message ?: "")
        null
    }
}
