/*
 * Restores purchases: it queries owned products and derives preference flags and a user property
 * from them. It then shows a message, and pops the paywall when anything was found.
 */
package app.paywall2

import app.billing.BillingFailureException
import app.billing.NoPurchaseToRestoreException
import app.helpers.AppUtils
import com.weldalio.android.R

suspend fun PurchaseViewModel.restorePurchaseCoroutine() {
    val resolver = purchaseResolver
    val resourceManager = resourceManager
    val preferenceManager = preferenceManager

    booleanEvents.value = true
    try {
        val purchases = resolver.queryProducts()
        val isNotStandardSubscriber = AppUtils.isNotStandardSubscriber(purchases)
        val hasContentAndTrainerChat = AppUtils.hasContentAndTrainerChat(purchases)
        // The flag is set only when isNotStandardSubscriber is true and hasContentAndTrainerChat
        // is false; for example, true and false give !(false || false) = true.
        preferenceManager.setWifiOnly(!(hasContentAndTrainerChat || !isNotStandardSubscriber))

        val userParam = if (preferenceManager.isDebug()) "free" else "paid"
        analyticsGateway.setUserProperties(mapOf("user" to userParam))
        preferenceManager.setSkipIntro(AppUtils.hasTrainerChatOnly(purchases))
        preferenceManager.setSoundEnabled(hasContentAndTrainerChat)


        booleanEvents.value = false

        // An empty result keeps the paywall open with a no-history message.
        if (purchases.isEmpty()) {
            stringEvents.value = resourceManager.getString(R.string.no_history_purchases)
        } else {
            stringEvents.value = resourceManager.getString(R.string.purchases_restored)
            popScreenInteractor.popScreen()
        }

    } catch (e: BillingFailureException) {
        // A failure caused by NoPurchaseToRestoreException shows the same no-history message as an
        // empty result.
        stringEvents.value = if (e.cause is NoPurchaseToRestoreException) {
            resourceManager.getString(R.string.no_history_purchases)
        } else {
            resourceManager.getString(R.string.billing_problem)
        }
    }
}
