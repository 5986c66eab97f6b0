package app.purchase

import app.util.ValueConsumer
import com.weldalio.android.presentation.view.fragments.purchase.PromoActionFragment

/**
 * p1 must be a PromoActionViewModel, and any other value throws ClassCastException.
 */
class PromoActionSubscriptionLoader : ValueConsumer<Any?> {
    override fun accept(p1: Any?) {
        PromoActionFragment.delegates
        (p1 as PromoActionViewModel).loadSubscriptionInfo()
    }
}
