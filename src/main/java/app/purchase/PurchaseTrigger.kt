/*
 * Declares a single callback for a request to start a purchase.
 */
package app.purchase

interface PurchaseTrigger {
    fun onPurchaseRequested()
}
