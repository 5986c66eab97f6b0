/*
 * Loads subscription info on the PromoActionViewModel passed to accept.
 */
package app.purchase

import androidx.core.util.Consumer

class PromoActionSubscriptionLoader : Consumer<Any?> {
    override fun accept(p1: Any?) {
        (p1 as PromoActionViewModel).loadSubscriptionInfo()
    }
}
