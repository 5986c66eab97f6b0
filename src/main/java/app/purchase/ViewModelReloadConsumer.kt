/*
 * Casts the accepted value to BasePaywallViewModel and reloads its dog trainer offer info inside
 * doWork.
 */
package app.purchase

import androidx.core.util.Consumer

class ViewModelReloadConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        val viewModel = t as BasePaywallViewModel
        viewModel.doWork { viewModel.loadDogTrainerOfferInfo() }
    }
}
