/*
 * An RxJava consumer that casts its input to WelcomeOfferViewModel and loads its subscription
 * info.
 */
package app.purchase

import io.reactivex.functions.Consumer

class ViewStateConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        val viewModel = t as WelcomeOfferViewModel
        viewModel.loadSubscriptionInfo()
    }
}
