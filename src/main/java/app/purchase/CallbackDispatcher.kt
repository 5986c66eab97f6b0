package app.purchase

import app.billing.Product2
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment

// Runs one of several callbacks, selected by [kind], against [target].
class CallbackDispatcher(
	private val kind: Int,
	private val target: Any
) : Function1<Any?, Any?> {
	/**
	 * kind 0 fills the win-back paywall's price. (The other kinds, merged in from the UI
	 * library's own lambdas, are not the app's and are left out.)
	 */
	override fun invoke(p0: Any?): Any? {
		when (kind) {
			0 -> {
				val f: WinBackPayWallFragment = target as  WinBackPayWallFragment
				val it: List<Product2?> = p0 as  List<Product2?>
				// Both prices are needed. With fewer than two entries or a null slot, the text is
				// left as it is.
				if (it.size < 2) return Unit
				val product = it[0]
				val distributedProduct = it[1]
				if (product == null || distributedProduct == null) return Unit
				f.viewBinding.tvPrice.text = f.buildPriceText(product.price, distributedProduct.price)
				return Unit
			}
		}
		return Unit
	}
}
