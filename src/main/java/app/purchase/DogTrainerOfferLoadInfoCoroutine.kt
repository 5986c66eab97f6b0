/*
 * Fetches the product list and publishes the three-month chat-only product as the purchase offer
 * and the monthly chat-only product as the restore offer, or signals purchase failure.
 */
package app.purchase

import app.billing.BillingFailureException

suspend fun BasePaywallViewModel.loadDogTrainerOfferInfo() {
    try {
        val products = purchaseResolver.products()
        // Each state receives null when its exact SKU is absent from the list.
        purchaseState.value = products.firstOrNull {
            it.sku == "doggy_android_3months_39_chatonly"
        }
        restoreState.value = products.firstOrNull {
            it.sku == "doggy_android_month_19_chatonly"
        }
    } catch (e: BillingFailureException) {
        purchaseFailedEvent.value = Unit
    }
}
