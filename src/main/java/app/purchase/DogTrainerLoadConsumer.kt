/*
 * Loads the product list for a coaching offer view model that arrives as an untyped value. It
 * publishes the three-month and month matches to two state holders, or raises purchaseFailedEvent
 * when billing throws.
 */
package app.purchase

import app.billing.BillingFailureException
import androidx.core.util.Consumer

class DogTrainerLoadConsumer : Consumer<Any> {
	override fun accept(value: Any) {
		// Any value that is not this view model throws ClassCastException.
		val viewModel = value as DogTrainerCoachingOfferViewModel
		// Looks up both coaching offers among the available products
		viewModel.doWork {
			try {
				val products = viewModel.purchaseResolver.getProducts()
				// When no product matches, find returns null and the state is set to null.
				viewModel.purchaseState.value = products.find { it.productId == viewModel.threeMonthProductId }
				viewModel.restoreState.value = products.find { it.productId == viewModel.monthProductId }
			} catch (e: BillingFailureException) {
				viewModel.purchaseFailedEvent.value = Unit
			}
		}
	}
}
