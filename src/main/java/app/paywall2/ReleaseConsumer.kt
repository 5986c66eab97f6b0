/*
 * Starts comment loading on a PurchaseViewModel received as an untyped value.
 */
package app.paywall2

import androidx.core.util.Consumer

class ReleaseConsumer : Consumer<Any?> {
    override fun accept(it: Any?) {
        val i = it as PurchaseViewModel
        i.loadComments()
    }
}
