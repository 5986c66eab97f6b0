/*
 * Casts the accepted value to SpecialOfferViewModel and tells it to load subscription info; any
 * other type throws ClassCastException.
 */
package app.specialoffer

import androidx.core.util.Consumer

class ViewModelConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        val viewModel = t as SpecialOfferViewModel
        viewModel.loadSubscriptionInfo()
    }
}
