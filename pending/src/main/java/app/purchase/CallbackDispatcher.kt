package app.purchase

import android.os.Looper
import android.view.View
import app.billing.Product2
import com.weldalio.android.presentation.view.fragments.purchase.WinBackPayWallFragment
import t0.h_2
import v1.h0_2
import editor.n_2

// Runs one of several callbacks, selected by [kind], against [target].
class CallbackDispatcher(
	private val kind: Int,
	private val target: Any
) : Function1<Any?, Any?> {
	/**
	 * kind 0 and 1 return Unit. Any other kind falls through to the n_2 branch, which returns
	 * true.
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
			1 -> {
				val holder: h_2 = target as  h_2
				val f: () -> Unit = p0 as  () -> Unit
				val bounds: View = holder.a
				// Run right away on the view's own thread, otherwise post to its handler
				if (bounds.handler?.looper == Looper.myLooper()) {
					f()
				} else {
					// When the view has no handler, f runs only if the calling thread has no
					// looper either (null == null). Otherwise f is dropped.
					bounds.handler?.post {
						f()
					}
				}
				return Unit
			}
		}
		val node: n_2 = target as n_2
		val input: h0_2 = p0 as h0_2
		node.M.t.value = true
		node.M.s.value = true
		n_2.Z1(node.M, input.a() as String, node.N)
		return true
	}
}
