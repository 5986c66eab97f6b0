/*
 * Serves as one zero-argument callback selected by kind. Kind 0 runs target as a plain function.
 * Kind 1 returns the PurchaseScreenData in a PurchaseHFragment's arguments. Any other kind drains
 * a ListHolder. The target must suit the kind or the cast throws.
 */
package app.barking.compose

import android.os.Parcelable
import app.uri.ListHolder
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseHFragment
import app.paywall2.PurchaseScreenData

class PurchaseCallback(
    private val kind: Int,
    private val target: Any
) : Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                (this.target as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                val screenDataArg = (this.target as PurchaseHFragment).requireArguments()
                    .getParcelable<Parcelable>("PurchaseScreenData") as PurchaseScreenData
                return screenDataArg
            }
            else -> {
                // Collects the lists produced by the pending providers, then clears them
                val providers = (this.target as ListHolder).items
                // Results keep provider order. Every provider must return a List, and an empty
                // items list yields an empty result.
                val collected = ArrayList<Any?>()
                for (element in providers) {
                    val provider = element as Function0<*>
                    collected.addAll(provider.invoke() as List<Any?>)
                }
                (this.target as ListHolder).items = emptyList()
                return collected
            }
        }
    }
}
