/*
 * Reloads subscription info on the received ExpensiveOfferViewModel; other types throw.
 */
package app.purchase

import androidx.core.util.Consumer

class ExpensiveOfferResultConsumer : Consumer<Any> {
    override fun accept(it: Any) {
        (it as ExpensiveOfferViewModel).loadSubscriptionInfo()
    }
}
