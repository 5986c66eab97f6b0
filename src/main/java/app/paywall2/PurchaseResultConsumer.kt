/*
 * Casts the accepted value to PurchasePresenter and calls loadComments; any other value, including
 * null, makes the cast throw.
 */
package app.paywall2

import androidx.core.util.Consumer

class PurchaseResultConsumer : Consumer<Any?> {

    override fun accept(t: Any?) {

        (t as PurchasePresenter).run {
            loadComments()
        }
    }


}
